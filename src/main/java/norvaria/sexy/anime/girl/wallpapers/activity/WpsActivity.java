/*
 * Shows one wallpaper: reads a Wps parcel and its list position from the intent, gives both to a
 * WpsFragment in the container, and passes permission results on to that fragment.
 */
package norvaria.sexy.anime.girl.wallpapers.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

import norvaria.sexy.anime.girl.wallpapers.R;
import norvaria.sexy.anime.girl.wallpapers.fragment.WpsFragment;
import norvaria.sexy.anime.girl.wallpapers.model.Wps;

/**
 * One wallpaper: its "wps" and list "position" shown by the WpsFragment.
 */
public class WpsActivity extends AppCompatActivity {
    /**
     * Kept so onRequestPermissionsResult can reach the fragment; set in onCreate.
     */
    private WpsFragment mWpsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.wps_activity);
        Wps wps = getIntent().getParcelableExtra("wps");
        // A missing position extra defaults to 0; a missing wps extra yields null, which is passed
        // on unchanged.
        mWpsFragment = WpsFragment.getInstance(wps, getIntent().getIntExtra("position", 0));
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, mWpsFragment)
                .commit();
    }

    //the fragment asks for permissions through this activity, so only the activity hears the answer
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // mWpsFragment is assigned in onCreate, which runs for this instance before any permission
        // result can reach it.
        mWpsFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
