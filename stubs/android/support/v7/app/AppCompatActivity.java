// Stand-in for the support library's AppCompatActivity, which Maven Central does not serve in a
// form this build can use: a plain Activity, enough for MainActivity to run under Robolectric.
package android.support.v7.app;

/**
 * Unlike the library class, this demands no AppCompat theme.
 */
public class AppCompatActivity extends android.app.Activity {
}
