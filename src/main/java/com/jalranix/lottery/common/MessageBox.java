/*
 * Wraps a message panel that already exists in an Activity's layout. Each constructor looks up the
 * panel's title, body, image, close icon and button row(s) by fixed view IDs, sets white text and
 * the shared typefaces from Objects, and makes the close icon hide the panel. Callers then fill
 * the panel with SetTitle, SetBody, setImage and setButton, and show or hide it with ShowBox and
 * HideBox. The views are used immediately, so a layout missing the title, body, close or button
 * view throws NullPointerException inside the constructor.
 */
package com.jalranix.lottery.common;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welveza.multilotto.R;

public class MessageBox {
    /**
     * This is the outer container; ShowBox and HideBox change only its visibility.
     */
    private LinearLayout message;
    /**
     * Public so callers can reach the row directly. setButton appends into this row.
     */
    public LinearLayout bottomButton;
    /**
     * Assigned only when the two-argument constructor is called with multi true; in every other
     * case it stays null.
     */
    public LinearLayout bottomButton2;
    private ImageView topImage;
    private ImageView topClose;
    private TextView topText;
    private TextView mainBody;

    /**
     * Single-button form: only one button row is looked up, and it is centred.
     */
    public MessageBox(Activity theActivity) {
        message = (LinearLayout) theActivity.findViewById(R.id.message_box);
        bottomButton = (LinearLayout) theActivity.findViewById(R.id.message_button);
        topImage = (ImageView) theActivity.findViewById(R.id.message_top_image);
        topText = (TextView) theActivity.findViewById(R.id.message_title);
        topClose = (ImageView) theActivity.findViewById(R.id.message_top_close);
        mainBody = (TextView) theActivity.findViewById(R.id.message_body);


        topText.setTextColor(Color.WHITE);
        mainBody.setTextColor(Color.WHITE);

        topText.setTypeface(Objects.tf_title);
        mainBody.setTypeface(Objects.tf_main);

        bottomButton.setGravity(Gravity.CENTER);
        // Clicking close hides the panel but does not clear it, so a later ShowBox call redisplays
        // the same content.
        topClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HideBox();
            }
        });

    }

    /**
     * With multi true, a second button row is looked up; the first row is aligned left and the
     * second right. With multi false, the setup matches the single-argument constructor.
     */
    public MessageBox(Activity theActivity, boolean multi) {
        if (multi) {
            message = (LinearLayout) theActivity.findViewById(R.id.message_box);
            bottomButton = (LinearLayout) theActivity.findViewById(R.id.message_button);
            bottomButton2 = (LinearLayout) theActivity.findViewById(R.id.message_button2);
            topImage = (ImageView) theActivity.findViewById(R.id.message_top_image);
            topText = (TextView) theActivity.findViewById(R.id.message_title);
            topClose = (ImageView) theActivity.findViewById(R.id.message_top_close);
            mainBody = (TextView) theActivity.findViewById(R.id.message_body);

            topText.setTextColor(Color.WHITE);
            mainBody.setTextColor(Color.WHITE);

            topText.setTypeface(Objects.tf_title);
            mainBody.setTypeface(Objects.tf_main);

            bottomButton.setGravity(Gravity.LEFT);
            bottomButton2.setGravity(Gravity.RIGHT);

            topClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HideBox();
                }
            });
        } else {
            message = (LinearLayout) theActivity.findViewById(R.id.message_box);
            bottomButton = (LinearLayout) theActivity.findViewById(R.id.message_button);
            topImage = (ImageView) theActivity.findViewById(R.id.message_top_image);
            topText = (TextView) theActivity.findViewById(R.id.message_title);
            topClose = (ImageView) theActivity.findViewById(R.id.message_top_close);
            mainBody = (TextView) theActivity.findViewById(R.id.message_body);


            topText.setTextColor(Color.WHITE);
            mainBody.setTextColor(Color.WHITE);

            topText.setTypeface(Objects.tf_title);
            mainBody.setTypeface(Objects.tf_main);

            bottomButton.setGravity(Gravity.CENTER);
            topClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HideBox();
                }
            });

        }
    }

    public void SetTitle(String theTitle) {
        topText.setText(theTitle);

        // Width left for the title after reserving 80 for the surrounding margin.
        int availableSize = DisplaySettings.MyScreenWidth - 80;

        //fit the title to the screen width, at most 20
        float theFontSize = (float) availableSize / theTitle.length();

        // The size spreads the available width across the title's characters. With 640 available,
        // a 16-character title gives 40, which is capped to 20, while a 40-character title gives
        // 16. With a positive width, an empty title divides to Infinity, which the cap also
        // reduces to 20.
        if (theFontSize > 20) {
            theFontSize = 20;
        }

        topText.setTextSize(theFontSize);

    }

    public void ShowBox() {
        message.setVisibility(View.VISIBLE);
    }

    public void HideBox() {
        // GONE also frees the panel's space in the layout, unlike INVISIBLE.
        message.setVisibility(View.GONE);
    }

    public void SetBody(String theBody) {
        mainBody.setText(theBody);
    }

    public void setImage(int theImage) {
        topImage.setImageResource(theImage);
    }

    public void setButton(LinearLayout theButton) {
        // Each call appends another child and never replaces existing ones, so repeated calls
        // accumulate buttons in the row.
        bottomButton.addView(theButton, LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
    }

    public void hideClose() {
        topClose.setVisibility(View.GONE);
    }

    public void showClose() {
        topClose.setVisibility(View.VISIBLE);
    }


}
