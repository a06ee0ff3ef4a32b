/*
 * Full-screen viewer that loads a banner ad and shows the image URL passed in its launch intent,
 * center-cropped by Glide. createIntent builds that intent and stores the URL under the photo key.
 */
package com.fentalio.tumblrdownload;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdView;

public class FullscreenGifActivity extends AnalyticsActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fullscreen_activity);

        AdView adView = (AdView) findViewById(R.id.adView);
        // The two registered test devices receive test ads instead of live ones.
        adView.loadAd(new com.google.android.gms.ads.AdRequest.Builder()
                .addTestDevice("3026A74C665595436EDCF621CD8A1D5A")
                .addTestDevice("66382C035258E36646900ACDB9ACC504")
                .build());

        ImageView imageView = (ImageView)findViewById(R.id.fullscreen_view);
        Bundle extras = getIntent().getExtras();
        // Expects an intent built by createIntent, because extras is used without a null check.
        String photoUrl = extras.getString("photo");
        Glide.with(this).load(photoUrl).apply(new RequestOptions().centerCrop(this)).into(imageView);
    }

    public static Intent createIntent(Context context, String photoUrl) {
        Intent intent = new Intent(context, FullscreenGifActivity.class);
        intent.putExtra("photo", photoUrl);
        return intent;
    }
}
