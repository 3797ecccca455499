/*
 * Calls showOfferWall with this activity, then finishes right away and leaves no screen of its
 * own.
 */
package com.galmenia.aio.Everycash;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class OfferActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        t1.b.a.a.get().showOfferWall(this);
        finish();
    }
}
