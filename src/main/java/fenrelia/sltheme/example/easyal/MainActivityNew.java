/*
 * Shows a screen whose public handlers take a View so they can serve as click handlers; they open
 * market: URIs or a web link, or start help2. onCreate loads a banner into adView and starts
 * loading one interstitial. The interstitial is shown only when Close is picked in one of the two
 * dialogs, if it has loaded by then, just before the activity finishes. The first back press is
 * intercepted to show that dialog and arm a two-second window in which a second press leaves.
 */
package fenrelia.sltheme.example.easyal;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivityNew extends Activity {
    private AdView adView;
    private InterstitialAd interstitial;
    /**
     * True from the first back press until the delayed reset two seconds later; while true,
     * onBackPressed hands the press to the framework.
     */
    private boolean doubleBackToExitPressedOnce = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        // onPause, onResume and onDestroy dereference adView without a null check, so they rely on
        // this assignment.
        adView = findViewById(R.id.adView);
        // Only the banner request registers test devices; the interstitial request below is built
        // plain.
        AdRequest adRequest = new AdRequest.Builder()
        .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
        .addTestDevice("")
        .build();
        adView.loadAd(adRequest);
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getResources().getString(R.string.ads_fill));
        // Requested once per activity instance and never reloaded in this class, so the Close
        // handlers check isLoaded before showing it.
        interstitial.loadAd(new AdRequest.Builder().build());
    }
    
    @Override
    public void onPause() {
        // Pauses the banner before the activity pauses; onResume mirrors this by resuming it after
        // super.
        adView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        adView.resume();
    }

    @Override
    public void onDestroy() {
        // Releases the banner before the activity is torn down; no later call touches adView.
        adView.destroy();
        super.onDestroy();
    }

    /**
     * startActivity throws ActivityNotFoundException if no installed app handles the market:
     * scheme, and the same holds for every market handler below.
     */
    public void Google(View v) {
        String marketuriString = "market://search?q=pub: examplepublisher";
        Intent EMarketintent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketuriString));
        startActivity(EMarketintent);
    }

    /**
     * Builds the same dialog as onBackPressed. Because it is cancelable, tapping outside it or
     * pressing back dismisses it without running either button's action.
     */
    public void Help(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setPositiveButton("Google Plus", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                Uri uri = Uri.parse("https://profile.example/u/0/000000000000000000000/posts");
                Intent myWebLink = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(myWebLink);
            }
        });
        builder.setNegativeButton("Close", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // finish runs whether or not the ad was ready, so the activity always closes on
                // Close.
                if (interstitial.isLoaded()) {
                    interstitial.show();
                }
                finish();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.setTitle(R.string.gogle_plus);
        alertDialog.setMessage(getString(R.string.google_plus_podrobno));
        alertDialog.setCancelable(true);
        alertDialog.show();
    }
    
    public void onButtonClickHelp(View v) {
        // Explicit intent, so help2 must be declared in the manifest; it stays on top until its
        // own button finishes it.
        Intent intent = new Intent(this, help2.class);
        startActivity(intent);
    }

    /**
     * Each onButtonClick handler from here on differs only in the package id in its market:
     * details URI.
     */
    public void onButtonClickSen(View v) {
        String marketuriString = "market://details?id=fenrelia.sltheme.example.sentimental";
        Intent EMarketintent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketuriString));
        startActivity(EMarketintent);
    }

    public void onButtonClickGloss(View v) {
        String marketuriString = "market://details?id=fenrelia.sltheme.theme.glossal";
        Intent EMarketintent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketuriString));
        startActivity(EMarketintent);
    }

    public void onButtonClickRetro(View v) {
        String marketuriString = "market://details?id=fenrelia.sltheme.example.retroal";
        Intent EMarketintent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketuriString));
        startActivity(EMarketintent);
    }

    public void onButtonClickL(View v) {
        String marketuriString = "market://details?id=fenrelia.sltheme.example.newstyleal";
        Intent EMarketintent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketuriString));
        startActivity(EMarketintent);
    }

    public void onButtonClickCarbon3d(View v) {
        String marketuriString = "market://details?id=fenrelia.sltheme.example.glintal";
        Intent EMarketintent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketuriString));
        startActivity(EMarketintent);
    }

    public void onButtonClickBlue(View v) {
        String marketuriString = "market://details?id=fenrelia.sltheme.example.holoblueal";
        Intent EMarketintent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketuriString));
        startActivity(EMarketintent);
    }

    public void onButtonClickOran(View v) {
        String marketuriString = "market://details?id=fenrelia.sltheme.example.holoorangeal";
        Intent EMarketintent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketuriString));
        startActivity(EMarketintent);
    }

    public void onButtonClickRed(View v) {
        String marketuriString = "market://details?id=fenrelia.sltheme.theme.eternityal";
        Intent EMarketintent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketuriString));
        startActivity(EMarketintent);
    }
         
    @Override
    public void onBackPressed() {
        // Second press inside the window: the default behaviour finishes the activity.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
        } else {
            // Set before the dialog is built so the window starts with the first press.
            doubleBackToExitPressedOnce = true;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setPositiveButton("Google Plus", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                Uri uri = Uri.parse("https://profile.example/u/0/000000000000000000000/posts");
                Intent myWebLink = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(myWebLink);
            }
        });
        builder.setNegativeButton("Close", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                if (interstitial.isLoaded()) {
                    interstitial.show();
                }
                finish();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.setTitle(R.string.gogle_plus);
        alertDialog.setMessage(getString(R.string.google_plus_podrobno));
        alertDialog.setCancelable(true);
        alertDialog.show();
            // a second back press within two seconds leaves the activity
            new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The Handler is created without a looper argument, so this runs on
                            // the thread that called onBackPressed; after it, the next press shows
                            // the dialog again.
                            doubleBackToExitPressedOnce = false;                       
                        }
                    }, 2000);
        }
    }
}
