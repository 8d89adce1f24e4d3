/*
 * Lets the user pick which lotteries to follow, plus a display language and a currency, by
 * rebuilding the whole settings list in code after every tap. When the database has no stored
 * language the screen runs as a first-run wizard driven by initscreen (0 language, 1 currency, 2
 * lotteries), and the Back and Save/Next buttons move between steps. Otherwise all lottery
 * regions, languages and currencies appear on one scrolling page. Taps change shared static state
 * directly (Lotteries.MyLotto selection flags, Languages.CURRENT_LANGUAGE,
 * Currencies.SELECTED_CURRENCY). Nothing reaches the database until CheckForLotteries passes and
 * ConfirmSettings writes it all and closes the page.
 */
package com.welveza.multilotto;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jalranix.lottery.common.Buffer;
import com.jalranix.lottery.common.Currencies;
import com.jalranix.lottery.common.DisplaySettings;
import com.jalranix.lottery.common.Languages;
import com.jalranix.lottery.common.Localisation;
import com.jalranix.lottery.common.Lotteries;
import com.jalranix.lottery.common.MessageBox;
import com.jalranix.lottery.common.Objects;
import com.jalranix.lottery.common.TabUtilities;
import com.jalranix.lottery.model.database.DB;
import com.jalranix.lottery.utilities.SettingsHandler;

public class SettingsActivity extends Activity {

  public static final int MAIN_ACTIVITY = 1;
  private LinearLayout mainLayout;
  private LinearLayout buttonBack;
  private LinearLayout saveButton;
  private TextView titleText;
  /**
   * Index of the language that shows the tick; it starts from the current localisation and follows
   * each language tap, and ConfirmSettings falls back to it.
   */
  private int currentflag = 0;
  /**
   * Localised Save and Next button views; one of them is placed inside the saveButton container
   * depending on the wizard step.
   */
  private LinearLayout theSave;
  private LinearLayout theNext;
  private MessageBox myMessage;
  /**
   * Display scale used to turn design sizes into pixels, so with a scale of 1.5 a 50-unit row is
   * 75 pixels tall.
   */
  private float scl;
  /**
   * True while no language is stored yet; this switches both buttons and BuildScreen into wizard
   * mode until ConfirmSettings clears it.
   */
  private boolean firstrun = false;
  /**
   * Current wizard step, only read while firstrun is true: 0 language, 1 currency, 2 lotteries.
   */
  private int initscreen = 0;
  
  public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      requestWindowFeature(Window.FEATURE_NO_TITLE);
      setContentView(R.layout.settings);
      mainLayout = (LinearLayout) findViewById(R.id.layout_settings_content);
      mainLayout.setBackgroundColor(Color.LTGRAY);
      mainLayout.setPadding(20, 0, 20, 0);
      ScrollView scroller = (ScrollView) findViewById(R.id.layout_settings_content_scroller);
      scroller.setBackgroundColor(Color.LTGRAY);
      titleText = (TextView) findViewById(R.id.SettingsTitle);
      titleText.setTextColor(Color.WHITE);
      titleText.setTypeface(Objects.tf_title); 
      titleText.setShadowLayer(1.0f, 1.0f, 1.0f, Color.BLACK);
      theSave = Objects.MakeButtonRight(getString(Localisation.MySave), false);
      theNext = Objects.MakeButtonRight(getString(Localisation.MyNext ), false);
      myMessage = new MessageBox(this, true);
      currentflag = Localisation.CurrentLocalisation;
      // A stored language of -1 means setup has never been confirmed, so the wizard is shown.
      if (DB.getLanguage() == -1) {
        firstrun = true;
      }
      scl = DisplaySettings.MyScale;
      // initButtons must run before BuildScreen, because in wizard mode BuildScreen empties and
      // refills saveButton, and saveButton is only looked up in initButtons.
      initButtons();
      BuildScreen();
  }
  
  /**
   * Called after a language tap so the Back, Save and Next labels use the new language; Save and
   * Next are created again so later swaps into saveButton also show the new text.
   */
  private void renamebuttons() {
    buttonBack.removeAllViews();
    buttonBack.addView(Objects.MakeButtonLeft(getString(Localisation.MyBack), false),
        LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
    theSave = Objects.MakeButtonRight(getString(Localisation.MySave), false);
    theNext = Objects.MakeButtonRight(getString(Localisation.MyNext ), false);
    // The old Save view is removed before the new one is added, so the container never holds two
    // buttons.
    saveButton.removeAllViews();
    saveButton.addView(theSave, 
        LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
  }
  
  private void initButtons() {
    buttonBack = (LinearLayout) findViewById(R.id.layout_back);
    buttonBack.setGravity(Gravity.LEFT);
    buttonBack.addView(Objects.MakeButtonLeft(getString(Localisation.MyBack), false),
        LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
    buttonBack.setOnClickListener(new OnClickListener() {
      public void onClick(View v) {
        if (firstrun) {
          // In the wizard, Back steps to an earlier screen instead of leaving; on screen 0 it does
          // nothing.
          switch (initscreen) {
            case 1:
              buttonBack.setVisibility(View.INVISIBLE);
              initscreen += -1;
              BuildScreen();
              break;
            case 2:
              saveButton.removeAllViews();
              // Leaving the lotteries step puts Next back in place of the Save button before
              // returning to the language screen.
              saveButton.addView(theNext, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
              initscreen = 0;
              BuildScreen();
              break;
            default:
              break;
          }
        } else {
          // Outside the wizard, Back deselects every lottery in memory, calls DB.updateLottos and
          // then closes the page, without running ConfirmSettings.
          for (int thelotto = 0; thelotto < Lotteries.NUMBER_OF_LOTTERIES; thelotto++) {
            Lotteries.MyLotto[thelotto].setselected(false);
          }
          DB.updateLottos();
          SettingsActivity.this.closepage();
        }
      }
    });
    saveButton = (LinearLayout) findViewById(R.id.layout_save);
    saveButton.addView(theSave, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
    saveButton.setOnClickListener(new OnClickListener() {
      public void onClick(View v) {
        if (firstrun) {
          // Next on the language screen moves directly to step 2, and Back from step 2 returns to
          // step 0; only step 2 goes on to validate and save.
          switch (initscreen) {
            case 0:
              buttonBack.setVisibility(View.VISIBLE);
              initscreen = 2;
              BuildScreen();
              break;
            case 1:
              // saveButton is emptied first because a view that already has a parent cannot be
              // added to another one, and Android throws if it is.
              saveButton.removeAllViews();
              saveButton.addView(theSave, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
              initscreen += 1;
              BuildScreen();
              break;
            case 2:
              CheckForLotteries();
              break;
            default:
              break;
          }
        } else {
          CheckForLotteries();
        }
      }
    });
  }
  private void closepage() {
    finish();
  }
  
  /**
   * Counts the lotteries ticked in memory and picks the outcome: 0 shows an error box, 4 or more
   * shows a warning the user must confirm, and 1 to 3 saves straight away. For example, 5 ticked
   * lotteries lead to ManyLottos.
   */
  private void CheckForLotteries() {
    int lottosselected = 0;
    for (int thelotto = 0; thelotto < Lotteries.NUMBER_OF_LOTTERIES; thelotto++) {
      // if this is checked ....
      if (Lotteries.MyLotto[thelotto].isselected()) {
        lottosselected += 1;
      }
    }
    if (lottosselected == 0) {
      NoLottos();
    } else if (lottosselected >= 4) {
      ManyLottos();
    } else {
      ConfirmSettings();
    }
  }

  /**
   * Shows an information box that hides the action button and shows only the close control, so the
   * user has to go back and tick at least one lottery.
   */
  private void NoLottos() {
    myMessage.SetTitle(getString(Localisation.MyNoLottshd));
    myMessage.SetBody(getString(Localisation.MyNoLotts));
    myMessage.ShowBox();
    myMessage.bottomButton.setVisibility(View.GONE);
    myMessage.showClose();
  }
  
  /**
   * Shows a warning with two choices in place of the close control: OK saves anyway through
   * ConfirmSettings, and the change button only hides the box so the selection can be edited.
   */
  private void ManyLottos() {
    myMessage.SetTitle(getString(Localisation.MyManyLottshd));
    myMessage.SetBody(getString(Localisation.MyManyLotts));
    myMessage.ShowBox();
    myMessage.bottomButton.setVisibility(View.VISIBLE);
    // The shared message box keeps its buttons between calls, so the old content is cleared before
    // the localised label is added and the click handler is replaced.
    myMessage.bottomButton.removeAllViews();
    myMessage.bottomButton.addView(Objects.MakeButton(getString(Localisation.MyBok), false));
    myMessage.bottomButton.setOnClickListener(new OnClickListener() {
      public void onClick(View v){
        ConfirmSettings();
        myMessage.HideBox();
      }
    });
    myMessage.bottomButton2.setVisibility(View.VISIBLE);
    myMessage.bottomButton2.removeAllViews();
    myMessage.bottomButton2.addView(Objects.MakeButton(getString(Localisation.MyBox_change), false));
    myMessage.bottomButton2.setOnClickListener(new OnClickListener() {
      public void onClick(View v){
        myMessage.HideBox();
      }
    });
    myMessage.hideClose();
  }
  
  /**
   * Writes the language and currency, then one row per lottery with a selected flag of 1 or 0, and
   * gathers the IDs of selected lotteries that checkForNewLottos returns false for into the
   * comma-separated SettingsHandler.NewLottos. For example, two such lotteries with IDs 3 and 7
   * give "3,7". After saving it reloads localisation and tab labels and closes the page.
   */
  private void ConfirmSettings() {
    // The list is reset so IDs from an earlier save are not carried over.
    SettingsHandler.NewLottos = "";
    // An out-of-range language index (none tapped yet) falls back to the ticked one before it is
    // stored.
    if (Languages.CURRENT_LANGUAGE < 0 || Languages.CURRENT_LANGUAGE > 5) {
      Languages.CURRENT_LANGUAGE = currentflag;
    }
    DB.saveLanguage(Languages.CURRENT_LANGUAGE, Currencies.SELECTED_CURRENCY);
    for (int thelotto=0;thelotto<Lotteries.NUMBER_OF_LOTTERIES;thelotto++) {
      int amiselected=0;
      if (Lotteries.MyLotto[thelotto].isselected()) {
        amiselected = 1;
        if (!DB.checkForNewLottos(thelotto)) {
          // A comma is only put between IDs, so the string never starts with one.
          if (SettingsHandler.NewLottos.equals("")) {
            SettingsHandler.NewLottos += Lotteries.MyLotto[thelotto].getID();
          } else {
            SettingsHandler.NewLottos += "," + Lotteries.MyLotto[thelotto].getID();
          }
        }
      }
      DB.saveLottos(Lotteries.MyLotto[thelotto].getID(), Lotteries.MyLotto[thelotto].getRegion(), amiselected, thelotto, true);
    }
    // Clearing firstrun here matters, because the page finishes right after and the next visit
    // should open in normal mode.
    firstrun = false;
    Localisation.getLoc();
    TabUtilities.setTabLabels();
    finish();
  }
  
  /**
   * Throws away all content and builds it again from the current static state, which is how every
   * tap updates the ticks and switches. Each section is an AddTitle heading followed by a List
   * method that adds a white body and a bottom cap.
   */
  private void BuildScreen(){
	mainLayout.removeAllViews();  
    mainLayout.setBackgroundColor(Color.LTGRAY);

/*
 * screen 0 = language
 * .   1 = currency
 * .   2 = Lotteries
 */
    if (firstrun) {
      // In wizard mode the Next button is put in place each time the screen is rebuilt.
      saveButton.removeAllViews();
      saveButton.addView(theNext, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
      /*
       * first-run setup screens
       */
      switch (initscreen) {
        case 0:
          titleText.setText(getString(Localisation.MyLang));
          // Wizard steps show their heading in the title bar, so the section title is left empty
          // and only the spacing and top cap are added.
          AddTitle("");
          ListLanguages();
          break;
        case 1:
          titleText.setText(getString(Localisation.MyCurr));
          AddTitle("");
          ListCurrencies();          
          break;
        case 2:
          titleText.setText(getString(Localisation.MyLott));
          // Regions 1 to 5 are listed in this fixed order, each under its own heading.
          AddTitle(getString(Localisation.MyLottoSelectorEU));
          ListLotteries(1);
          AddTitle(getString(Localisation.MyLottoSelectorNA));
          ListLotteries(2);
          AddTitle(getString(Localisation.MyLottoSelectorSA));
          ListLotteries(3);
          AddTitle(getString(Localisation.MyLottoSelectorOZ));
          ListLotteries(4);  
          AddTitle(getString(Localisation.MyLottoSelectorAF));
          ListLotteries(5);  
          mainLayout.addView(new Buffer(this, 15));
          break;
        default:
          break;
      }
    } else {
      // Normal mode shows every section on one page: the lottery regions first, then language,
      // currency and a note on currencies.
      AddTitle(getString(Localisation.MyLottoSelectorEU));
      ListLotteries(1);
      AddTitle(getString(Localisation.MyLottoSelectorNA));
      ListLotteries(2);
      AddTitle(getString(Localisation.MyLottoSelectorSA));
      ListLotteries(3);
      AddTitle(getString(Localisation.MyLottoSelectorOZ));
      ListLotteries(4);
      AddTitle(getString(Localisation.MyLottoSelectorAF));
      ListLotteries(5);
      AddTitle(getString(Localisation.MyLanghd));
      ListLanguages(); 
      AddTitle(getString(Localisation.MyCurrhd));
      ListCurrencies();
      AddBodyText(getString(Localisation.MyMsg_currency));
      mainLayout.addView(new Buffer(this, 15));      
    }
  }
  
  /**
   * Adds one row per language, with its flag, its name and a tick on the row equal to currentflag.
   */
  private void ListLanguages() {
    /*
     * Create the body for the container..
     */
    LinearLayout lottoSelectorLayout = new LinearLayout(this);
    lottoSelectorLayout.setOrientation(LinearLayout.VERTICAL);
    lottoSelectorLayout.setBackgroundColor(Color.WHITE);
    lottoSelectorLayout.setGravity(Gravity.CENTER);
    
    /*
     * create the bottom image
     */
    ImageView botc = new ImageView(this);
    botc.setBackgroundDrawable(getResources().getDrawable(R.drawable.container_bottom));

    /*
     * now add the languages to the container body..  
     */
    boolean thefirst = true;
    for (int thelang=0; thelang<Languages.NUMBER_OF_LANGUAGES; thelang++) {
      // The thefirst flag puts a 1-pixel grey divider between rows but not above the first one.
      if (!thefirst) {
        // add a divider between items
        lottoSelectorLayout.addView(new Buffer(this, 1, Color.LTGRAY));
      } else {
        thefirst = false;
      }
      LinearLayout lottoLayout = new LinearLayout(this);
      lottoLayout.setOrientation(LinearLayout.HORIZONTAL);
      lottoLayout.setBackgroundColor(Color.WHITE);
      lottoLayout.setGravity(Gravity.CENTER_VERTICAL);
      lottoLayout.setPadding(20, 0, 10, 0);
      
      ImageView langFlag = new ImageView(this);
      TextView langName = new TextView(this);
      ImageView langToggle = new ImageView(this);
      
      langName.setTypeface(Objects.tf_main, Typeface.BOLD);
      
      langFlag.setImageDrawable(getResources().getDrawable(Languages.MyLanguage[thelang].getFlag()));
      langName.setText(Languages.MyLanguage[thelang].getName());
      if (thelang == currentflag) {
        langToggle.setImageDrawable(getResources().getDrawable(R.drawable.selected_tick));
      }
      
      // The loop index is copied to a final local so the anonymous listener can read it.
      final int langfinal = thelang;
      lottoLayout.setOnClickListener(new OnClickListener() {
        public void onClick(View v){
          // A tap changes the app language at once: the index is set in both places, SettingsLoc
          // relocalises, the buttons are relabelled and the page is rebuilt in the new language.
          currentflag = langfinal;
          Languages.CURRENT_LANGUAGE = currentflag;
          Localisation.SettingsLoc();
          renamebuttons();
          BuildScreen();
        }
      });

      langName.setTextColor(Color.BLACK);
      langName.setTextSize(16f);
      langName.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
      langName.setPadding(24, 0, 0, 0);
      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(40, 40);
      params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
      params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
      lottoLayout.addView(langFlag, (int)(30*scl), (int)(30*scl));
      // The name takes the screen width minus 110 scaled units, leaving room for the flag, the
      // tick and the padding; on a 480-pixel screen at scale 1 that is 370 pixels.
      lottoLayout.addView(langName, DisplaySettings.MyScreenWidth - (int)(110*scl), (int)(30*scl));
      lottoLayout.addView(langToggle, (int)(30*scl), (int)(30*scl));     
      lottoSelectorLayout.addView(lottoLayout, LayoutParams.FILL_PARENT, (int)(50*scl));      
    }
    mainLayout.addView(lottoSelectorLayout, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);     
    mainLayout.addView(botc, LayoutParams.FILL_PARENT, (int)(7*scl)); 
  }

  
  /**
   * Opens a section: a 10-unit gap, the heading, a 5-unit gap and the container's top cap. The
   * List method that follows adds the body and the bottom cap.
   */
  private void AddTitle(String nam) {
    mainLayout.addView(new Buffer(this, 10));  
    ImageView topc = new ImageView(this);
    topc.setBackgroundDrawable(getResources().getDrawable(R.drawable.container_top));
    TextView lottoSelectorTitle = new TextView(this);
    lottoSelectorTitle.setTextColor(Color.BLACK);
    lottoSelectorTitle.setTextSize(20f);
    lottoSelectorTitle.setGravity(Gravity.LEFT);
    lottoSelectorTitle.setBackgroundColor(Color.TRANSPARENT);
    lottoSelectorTitle.setText(nam);
    mainLayout.addView(lottoSelectorTitle, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
    mainLayout.addView(new Buffer(this, 5));
    mainLayout.addView(topc, LayoutParams.FILL_PARENT, (int)(7*scl));
  }

  /**
   * Adds a smaller block of plain text after a 5-unit gap; in normal mode it is used for the
   * currency note.
   */
  private void AddBodyText(String nam) {
    mainLayout.addView(new Buffer(this, 5));  
    ImageView topc = new ImageView(this);
    topc.setBackgroundDrawable(getResources().getDrawable(R.drawable.container_top));
    TextView lottoSelectorTitle = new TextView(this);
    lottoSelectorTitle.setTextColor(Color.BLACK);
    lottoSelectorTitle.setTextSize(14f);
    lottoSelectorTitle.setGravity(Gravity.LEFT);
    lottoSelectorTitle.setBackgroundColor(Color.TRANSPARENT);
    lottoSelectorTitle.setText(nam);
    mainLayout.addView(lottoSelectorTitle, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
  }
  
  /**
   * Adds the lotteries whose region equals reg, each with a name and an on/off switch. If no
   * lottery matches, an empty white body and its bottom cap are still added.
   */
  private void ListLotteries(int reg) {
    /*
     * Create the body for the container..
     */
    LinearLayout lottoSelectorLayout = new LinearLayout(this);
    lottoSelectorLayout.setOrientation(LinearLayout.VERTICAL);
    lottoSelectorLayout.setBackgroundColor(Color.WHITE);
    lottoSelectorLayout.setGravity(Gravity.CENTER);
    
    /*
     * create the bottom image
     */
    ImageView botc = new ImageView(this);
    botc.setBackgroundDrawable(getResources().getDrawable(R.drawable.container_bottom));
    
    /*
     * now add the lotteries to the container body..  
     */
    boolean thefirst = true;
    for (int thelotto=0; thelotto<Lotteries.NUMBER_OF_LOTTERIES; thelotto++) {
      if (Lotteries.MyLotto[thelotto].getRegion() == reg) {
        if (!thefirst) {
          // add a divider between items
          lottoSelectorLayout.addView(new Buffer(this, 1, Color.LTGRAY));
        } else {
          thefirst = false;
        }
        RelativeLayout lottoLayout = new RelativeLayout(this);
        lottoLayout.setBackgroundColor(Color.WHITE);
        lottoLayout.setPadding(10, 0, 10, 0);
        TextView lottoName = new TextView(this);
        ImageView lottoToggle = new ImageView(this);        
        lottoName.setText(Lotteries.MyLotto[thelotto].getName());
        lottoName.setTypeface(Objects.tf_main, Typeface.BOLD);        
        if (Lotteries.MyLotto[thelotto].isselected()) {
          lottoToggle.setImageDrawable(getResources().getDrawable(R.drawable.settings_switch_on));
        } else {
          lottoToggle.setImageDrawable(getResources().getDrawable(R.drawable.settings_switch_off));
        }
        final int lotfinal = thelotto;
        // Only the switch image reacts to taps, not the whole row. The change is made in memory
        // only and is saved later by ConfirmSettings.
        lottoToggle.setOnClickListener(new OnClickListener() {
          public void onClick(View v){
            if (Lotteries.MyLotto[lotfinal].isselected()) {
              Lotteries.MyLotto[lotfinal].setselected(false);
            } else {
              Lotteries.MyLotto[lotfinal].setselected(true);
            }
            BuildScreen();
          }
        });
        lottoName.setTextColor(Color.BLACK);
        lottoName.setTextSize(18);
        lottoName.setGravity(Gravity.CENTER);
        // The switch is pinned to the right edge and centred vertically, at 106 by 30 scaled
        // units, while the name keeps its natural width on the left.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int)(106*scl), (int)(30*scl));
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, (int)(30 * scl));
        params2.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        lottoLayout.addView(lottoName, params2);
        lottoLayout.addView(lottoToggle, params);
        lottoSelectorLayout.addView(lottoLayout, LayoutParams.FILL_PARENT, (int)(50*scl));
      }
    }
    mainLayout.addView(lottoSelectorLayout, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);     
    mainLayout.addView(botc, LayoutParams.FILL_PARENT, (int)(7*scl));    
  }
  
  /**
   * Adds one row per currency, with its symbol, its name and a tick on the row equal to
   * Currencies.SELECTED_CURRENCY.
   */
  private void ListCurrencies() {
    /*
     * Create the body for the container..
     */
    LinearLayout lottoSelectorLayout = new LinearLayout(this);
    lottoSelectorLayout.setOrientation(LinearLayout.VERTICAL);
    lottoSelectorLayout.setBackgroundColor(Color.WHITE);
    lottoSelectorLayout.setGravity(Gravity.CENTER);
    
    /*
     * create the bottom image
     */
    ImageView botc = new ImageView(this);
    botc.setBackgroundDrawable(getResources().getDrawable(R.drawable.container_bottom));
    boolean thefirst = true;
    for (int thecurrency=0; thecurrency<Currencies.NUMBER_OF_CURRENCIES; thecurrency++) {
      if (!thefirst) {
        // add a divider between items
        lottoSelectorLayout.addView(new Buffer(this, 1, Color.LTGRAY));
      } else {
        thefirst = false;
      }
      LinearLayout lottoLayout = new LinearLayout(this);
      lottoLayout.setOrientation(LinearLayout.HORIZONTAL);
      lottoLayout.setBackgroundColor(Color.WHITE);
      lottoLayout.setGravity(Gravity.CENTER_VERTICAL);
      lottoLayout.setPadding(20, 0, 10, 0);
      
      ImageView currencySymbol = new ImageView(this);
      TextView currencyName = new TextView(this);
      ImageView currencyToggle = new ImageView(this);
      
      currencyName.setTypeface(Objects.tf_main, Typeface.BOLD);
      
      currencySymbol.setImageDrawable(getResources().getDrawable(Currencies.myCurrencyContainer[thecurrency].getSymbol()));
      currencyName.setText(Currencies.myCurrencyContainer[thecurrency].getName());
      if (thecurrency == Currencies.SELECTED_CURRENCY) {
        currencyToggle.setImageDrawable(getResources().getDrawable(R.drawable.selected_tick));
      }
      
      final int currencyfinal = thecurrency;
      lottoLayout.setOnClickListener(new OnClickListener() {
        public void onClick(View v){
          // The chosen currency is stored in the shared static field right away and is only saved
          // when ConfirmSettings calls DB.saveLanguage.
          Currencies.SELECTED_CURRENCY = currencyfinal;
          BuildScreen();
        }
      });
      currencyName.setTextColor(Color.BLACK);
      currencyName.setTextSize(16f);
      currencyName.setGravity(Gravity.CENTER_VERTICAL);
      currencyName.setPadding(24, 0, 0, 0);
      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(40, 40);
      params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
      params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
      // The currency symbol is drawn at 27 by 20 scaled units, which is smaller than the 30-unit
      // flag on language rows.
      lottoLayout.addView(currencySymbol, (int)(27*scl), (int)(20*scl));
      lottoLayout.addView(currencyName, DisplaySettings.MyScreenWidth - (int)(110*scl), (int)(30*scl));
      lottoLayout.addView(currencyToggle, (int)(30*scl), (int)(30*scl));     
      lottoSelectorLayout.addView(lottoLayout, LayoutParams.FILL_PARENT, (int)(50*scl));      
    }
    mainLayout.addView(lottoSelectorLayout, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);     
    mainLayout.addView(botc, LayoutParams.FILL_PARENT, (int)(7*scl));
  }
  
  public void ResetAllPages() {
  }
}
