/*
 * Tips screen with a swipeable pager, a page indicator and a skip button. A normal launch forwards
 * to MainActivity once AppUtils.getReadIntro() is above zero. A launch carrying from_main always
 * shows the tips and leaves through the back stack.
 */
package com.fentalio.tumblrdownload;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.viewpagerindicator.CirclePageIndicator;

public class IntroActivity extends AnalyticsActivity {
    ViewPager pager;

    TextView skipButton;

    boolean fromMain = false;
    int currentPage = 0;

    /**
     * With from_main, MainActivity is already below this screen, so going back returns to it.
     * Otherwise MainActivity is started fresh and this activity is finished, so back skips the
     * tips.
     */
    final void navigateToMain() {
        if(fromMain) {
            onBackPressed();
        }
        else {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        logEvent("SHOW_TIPS", "SHOW");
        // Zero means no first-use time has been recorded yet, so the time is marked only once.
        if(AppUtils.getFirstUseTime() == 0) {
            AppUtils.markFirstUseTime();
        }

        if(extras != null) {
            fromMain = getIntent().getExtras().getBoolean("from_main", false);
        }

        if(!fromMain && AppUtils.getReadIntro() > 0) {
            navigateToMain();
        }
        AppUtils.incrementReadIntro();

        setContentView(R.layout.intro_activity);

        pager = (ViewPager)findViewById(R.id.pager);
        pager.setAdapter(new IntroPagerAdapter(getSupportFragmentManager()));

        CirclePageIndicator pageIndicator = (CirclePageIndicator)findViewById(R.id.indicator);
        pageIndicator.setViewPager(pager);

        skipButton = (TextView)findViewById(R.id.btn_skip);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Magnolia Script.otf");
        skipButton.setTypeface(typeface);
        skipButton.setOnClickListener(new IntroNextListener(this));
        if(fromMain) {
            skipButton.setText(R.string.txt_got_it);
        }
        else {
            // Page-change tracking applies only to normal launches; when opened from the main
            // screen, the button gets the txt_got_it label instead.
            pager.addOnPageChangeListener(new IntroPageChangeListener(this));
        }
    }
}
