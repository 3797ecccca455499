/*
 * Screen that lists partner app tiles and attaches one listener object to each, passing this
 * activity to every listener. Twelve tiles react to a tap and twelve to a long press, and the
 * listener classes come from app.rewards through the wildcard import. Every id must exist in
 * activity_apps, because findViewById returns null otherwise and the setter call would throw a
 * NullPointerException.
 */
package com.galmenia.aio.Everycash;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.mjm.earnmoney.everycash.R;

import app.rewards.*;

public class AppsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before the lookups below, because findViewById searches the
        // inflated layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apps);

        // Each tap listener is a separate object built with this activity.
        findViewById(R.id.food_panda).setOnClickListener(new FoodPandaClickListener(this));
        findViewById(R.id.goibibo).setOnClickListener(new GoibiboClickListener(this));
        findViewById(R.id.gradeup).setOnClickListener(new GradeupClickListener(this));
        findViewById(R.id.instagram).setOnClickListener(new InstagramClickListener(this));
        findViewById(R.id.magic_bricks).setOnClickListener(new MagicBricksClickListener(this));
        findViewById(R.id.pharmeasy).setOnClickListener(new PharmeasyClickListener(this));
        findViewById(R.id.snapdeal).setOnClickListener(new SnapdealClickListener(this));
        findViewById(R.id.kabaddi).setOnClickListener(new KabaddiLaunchListener(this));
        findViewById(R.id.mi_store).setOnClickListener(new MiStoreLaunchListener(this));
        findViewById(R.id.myntra).setOnClickListener(new MyntraLaunchListener(this));
        findViewById(R.id.uber_eats).setOnClickListener(new UberEatsLaunchListener(this));
        findViewById(R.id.yatra).setOnClickListener(new YatraLaunchListener(this));

        // These tiles get only a long-press listener here.
        findViewById(R.id.amazon).setOnLongClickListener(new AmazonShortcutListener(this));
        findViewById(R.id.cred).setOnLongClickListener(new CredShortcutListener(this));
        findViewById(R.id.espn).setOnLongClickListener(new EspnShortcutListener(this));
        findViewById(R.id.flipkart).setOnLongClickListener(new FlipkartShortcutListener(this));
        findViewById(R.id.jiva).setOnLongClickListener(new JivaShortcutListener(this));
        findViewById(R.id.mamaearth).setOnLongClickListener(new MamaearthShortcutListener(this));
        findViewById(R.id.pinterest).setOnLongClickListener(new PinterestShortcutListener(this));
        findViewById(R.id.pizza_hut).setOnLongClickListener(new PizzaHutShortcutListener(this));
        findViewById(R.id.tata_cliq).setOnLongClickListener(new TataCliqShortcutListener(this));
        findViewById(R.id.themomsco).setOnLongClickListener(new ThemomscoShortcutListener(this));
        findViewById(R.id.toi).setOnLongClickListener(new ToiShortcutListener(this));
        findViewById(R.id.zee_news).setOnLongClickListener(new ZeeNewsShortcutListener(this));
    }
}
