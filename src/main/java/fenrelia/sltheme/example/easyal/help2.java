/*
 * Shows the help2 layout; onButtonClickHelp2 finishes it, returning to whichever activity started
 * it.
 */
package fenrelia.sltheme.example.easyal;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class help2 extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help2);
    }
        //нажатие на кнопку Назад 
        public void onButtonClickHelp2(View v) {
    finish();
    }
}
