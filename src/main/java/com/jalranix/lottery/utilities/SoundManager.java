/*
 * Plays sounds in two ways. An instance loads short clips into a SoundPool under indices the
 * caller chooses, then plays them once or looping at the current music-stream volume, so
 * initSounds must run before addSound or either play method. The static play method instead
 * creates a MediaPlayer on each call and tracks it in mpSet until it completes or stop runs. It
 * sets playable to false on start and back to true on each completion, then notifies the single
 * static OnStopListener.
 */
package com.jalranix.lottery.utilities;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import java.util.HashMap;
import java.util.HashSet;

public class SoundManager {
	
    public static boolean playable = true;

    private static HashSet<MediaPlayer> mpSet = new HashSet<MediaPlayer>();
    private static OnStopListener mOnStopListener = null;

    private  SoundPool mSoundPool;
    private  HashMap mSoundPoolMap;
    private  AudioManager  mAudioManager;
    private  Context mContext;
    private MediaPlayer mp = null;
    
    @SuppressWarnings("deprecation")
    public  void initSounds(Context theContext) {
         mContext = theContext;
         // Allows up to four clips to sound at once on the music stream.
         mSoundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
         mSoundPoolMap = new HashMap();
         mAudioManager = (AudioManager)mContext.getSystemService(Context.AUDIO_SERVICE);
         
    }

    public  void addSound(int Index,int SoundID)
    {
            mSoundPoolMap.put(Index, mSoundPool.load(mContext, SoundID, 1));
    }

    /**
     * Volume is the current music volume divided by the maximum, for example 7 of 15 gives about
     * 0.47 on both channels. An index never passed to addSound makes the Integer unboxing throw.
     */
    public  void playSound(int index) {
    	float streamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    			streamVolume = streamVolume / mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    	mSoundPool.play((Integer) mSoundPoolMap.get(index), streamVolume, streamVolume, 1, 0, 1f);
    	}

    /**
     * Uses the same volume as playSound, but a loop count of -1 makes SoundPool repeat the clip
     * until it is stopped.
     */
    public  void playLoopedSound(int Index) {
    	float streamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    	streamVolume = streamVolume / mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    	mSoundPool.play((Integer) mSoundPoolMap.get(Index), streamVolume, streamVolume, 1, -1, 1f);
    	
    	
    }
    
    
    static void stop () {
    	
    	for (MediaPlayer mp : mpSet) {
    	    if (mp != null) {
    	        mp.stop();
    	        mp.release();
    	        
    	    }
    	}
    	mpSet.clear();
    }
    
    public static void play (Context context, int resId) {
    	playable=false;
    	final MediaPlayer mp = MediaPlayer.create(context, resId);
    	mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
    	    @Override
    	    public void onCompletion(MediaPlayer mp) {
    	    	mpSet.remove(mp);
    	        mp.stop();
    	        mp.release();
    	        playable=true;
    	        OnStop();
    	    	
    	    }
    	});
    	mpSet.add(mp);
    	mp.start();
    	
    }

	public interface OnStopListener {
		void onStop();
	}

	/**
	 * The listener field is static, so the instance that set it last receives every completion
	 * from the static play method.
	 */
	public void setOnStopListener(OnStopListener listener) {
		mOnStopListener = listener;
	}

	private static void OnStop() {
		if (mOnStopListener != null) {
			mOnStopListener.onStop();
		}
	}


}
