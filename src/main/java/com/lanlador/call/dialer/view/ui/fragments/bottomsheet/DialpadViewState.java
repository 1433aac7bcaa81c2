package com.lanlador.call.dialer.view.ui.fragments.bottomsheet;

import android.app.Application;

import unnamed.Audios;
import unnamed.k3;
import unnamed.xm0;

/**
 * Holds the Audios given at construction; the application goes to the superclass.
 */
public class DialpadViewState extends k3 {

    public final Audios audios;

    public DialpadViewState(Application application, Audios audios) {
        super(application);
        this.audios = audios;
        new xm0<>("");
        new xm0<>();
    }
}
