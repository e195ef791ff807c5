package com.meldadex.videolink;

import android.app.Presentation;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;

import com.meldadex.videolink.databinding.PresentationMainBinding;

/**
 * What MainActivity shows on the virtual display, and so what the recorder encodes.
 */
public class PresentationMain extends Presentation {

    public PresentationMain(Context outerContext, Display display) {
        super(outerContext, display);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(PresentationMainBinding.inflate(getLayoutInflater()).getRoot());
    }
}
