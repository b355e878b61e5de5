/*
 * Robolectric tests that drive MainActivity by clicking its keypad buttons, found by their labels,
 * and then check the result and history text views. The @Before method builds a fresh activity for
 * each test, and tests call it again mid-way to start a new calculation from clean state. Expected
 * strings encode the calculator's rules: an operator applies at once to the running value, and
 * results show in decimal form.
 */
package melralia.easycalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Clicks the layout's keys, named by their labels and split by spaces. */
    private void press(String keys) {
        // Only buttons that share bt_0's parent can be found, so every key label used here must
        // sit in that same container.
        ViewGroup keypad = (ViewGroup) activity.findViewById(R.id.bt_0).getParent();
        for (String key : keys.split(" ")) {
            View pressed = null;
            for (int i = 0; i < keypad.getChildCount(); i++) {
                View child = keypad.getChildAt(i);
                // There is no break, so if two buttons share a label the last one wins; an unknown
                // label leaves pressed null and fails at performClick.
                if (child instanceof Button && ((Button) child).getText().toString().equals(key)) pressed = child;
            }
            pressed.performClick();
        }
    }

    private void shows(String result, String history) {
        assertEquals(result, ((TextView) activity.findViewById(R.id.tv_result)).getText().toString());
        // Passing null skips the history check when only the result matters.
        if (history != null) assertEquals(history, ((TextView) activity.findViewById(R.id.tv_history)).getText().toString());
    }

    @Test
    public void opensWithZeroAndToastAndKeysReachOnClick() {
        shows("0", "0");
        assertEquals("App designed by Alex Rivera", ShadowToast.getTextOfLatestToast());
        press("7");
        shows("7", "0");
        View equal = activity.findViewById(R.id.bt_equal), screen = activity.getWindow().getDecorView();
        int[] at = new int[2];
        equal.getLocationInWindow(at);
        // Checks that the equals button lies fully inside the window's bounds, so it is reachable
        // on screen.
        assertTrue(at[0] + equal.getWidth() <= screen.getWidth() && at[1] + equal.getHeight() <= screen.getHeight());
    }

    @Test
    public void entersNumber() {
        press("1 2 . 5");
        shows("12.5", null);
        start();
        press(". .");
        shows("0.", null);
        press("5 +");
        shows("0.5", null);
    }

    @Test
    public void fourOperatorsApplyAtOnceAndChain() {
        press("1 2 + 3 +");
        // 12 + 3 gives 15.0 as soon as the second + is pressed.
        shows("15.0", "12 + 3");
        start();
        press("2 0 - 5 -");
        shows("15.0", null);
        start();
        press("6 x 7 x");
        shows("42.0", null);
        start();
        press("1 2 / 4 /");
        shows("3.0", null);
        start();
        press("1 2 + 3 + 7 x");
        shows("105.0", "12 + 3 x 7");
        start();
        press("5 - 5 - 3 x");
        // 5 - 5 gives 0.0 before the x is applied, so the result stays 0.0.
        shows("0.0", "5 - 5 x 3");
    }

    @Test
    public void percentageScalesOrSeeds() {
        press("2 0 0 + 1 5 %");
        // 15 % on a running value of 200 gives 15 percent of it, 30.0.
        shows("30.0", "200 % 15");
        start();
        press("5 0 %");
        shows("0.5", null);
    }

    @Test
    public void equalsShowsRunningValueAndEmptiesTypedNumber() {
        press("1 2 + 3 + =");
        shows("15.0", "15.0");
        press("2 x");
        shows("30.0", null);
        start();
        // After =, the following + yields 12.0, not 15.0.
        press("1 2 + 3 = +");
        shows("12.0", null);
    }

    @Test
    public void clearDropsOnlyTypedNumber() {
        press("1 2 + 5 C");
        shows("0", "12");
        press("3 +");
        shows("15.0", null);
    }

    @Test
    public void allClearResets() {
        press("1 2 + 3 + AC");
        shows("0", "0");
        press("4 +");
        shows("4.0", "4");
    }

    @Test
    public void operatorWithNothingTypedDoesNothing() {
        press("1 2 + +");
        shows("12.0", "12");
    }
}
