// Stand-in for the Mobile Ads SDK internal impression listener (l5.c_2).
package l5;

import android.view.View;

public interface c_2 {
    void a();

    void b(View view);

    void c();
}
