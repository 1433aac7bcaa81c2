package com.lanlador.call.dialer.view.ui.fragments.bottomsheet;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import unnamed.HapticFeedback;

/**
 * Holds the HapticFeedback given at construction (the in-call keypad's tones) and the keys typed;
 * the application goes to the superclass.
 */
public class DialpadViewState extends AndroidViewModel {

    public final HapticFeedback audios;
    /** The keys typed on the in-call keypad so far. */
    public final MutableLiveData<String> digits;
    /** The last key typed. */
    public final MutableLiveData<Character> lastKey;

    public DialpadViewState(Application application, HapticFeedback audios) {
        super(application);
        this.audios = audios;
        digits = new MutableLiveData<>("");
        lastKey = new MutableLiveData<>();
    }

    /** Plays the key's tone and adds it to the typed keys. */
    public void onKey(char key) {
        audios.playTone(key);
        digits.setValue(digits.getValue() + key);
        lastKey.setValue(key);
    }
}
