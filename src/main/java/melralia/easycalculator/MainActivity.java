/*
 * Runs a one-screen calculator that evaluates strictly in key order, with no operator precedence.
 * Digit and dot keys build the current number in temp and echo it to result. Each operator key
 * parses the shown number and folds it into calc at once, while history logs the steps. calcSet
 * decides whether an operator seeds calc or combines with it. onClick relies on the views and
 * buffer set up in onCreate, so onCreate must run first.
 */
package melralia.easycalculator;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class MainActivity extends AppCompatActivity{

    /**
     * Running value. The first operator key seeds it with the typed number; each later operator
     * key combines it with the number typed just before that key. For example, typing 12 then +
     * gives 12, and then typing 3 then x gives 36.
     */
    private double calc=0;
    /**
     * True once calc has been seeded from a typed number. While it is false, operator keys reload
     * calc from the shown value instead of combining with it.
     */
    private boolean calcSet=false;
    private TextView result;
    private TextView history;
    /**
     * Holds the characters of the number being typed. It is empty right after any operator, equals
     * or clear key, and operator keys test that to decide whether to act.
     */
    private StringBuilder temp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toast.makeText(this,"App designed by Alex Rivera",Toast.LENGTH_LONG).show();

        result = findViewById(R.id.tv_result);
        history = findViewById(R.id.tv_history);

        // Lets long results and histories scroll inside their views instead of being cut off.
        result.setMovementMethod(new ScrollingMovementMethod());
        history.setMovementMethod(new ScrollingMovementMethod());

        temp = new StringBuilder();
    }

    public void onClick(View view)
    {
        switch(view.getId())
        {
            // Resets all state, so the next operator key seeds calc again.
            case R.id.bt_allClear:
                result.setText("0");
                history.setText("0");
                calc=0;
                calcSet=false;
                temp.setLength(0);
                return;

            // Clears only the entry and keeps calc and calcSet. With calc seeded, operator keys
            // then do nothing until a new number is typed.
            case R.id.bt_clear:
                result.setText("0");
                temp.setLength(0);
                return;

            case R.id.bt_percentage:
                // An operator key applies itself at once to calc, using the number just typed. It
                // does this only when a number has been typed since the last key and calc already
                // holds a value. Otherwise, while calc holds a value, the press does nothing.
                if(temp.length()!=0 && calcSet)
                {
                    // Extends the history line begun by the seeding key, so 12 then 12 % 50 reads
                    // as a log of the steps.
                    history.append(" % "+ temp.toString());
                    // Takes the typed number as a percent of calc. For example, calc 200 and typed
                    // 10 gives 200 × 0.1 = 20.0.
                    calc*=(Double.parseDouble(result.getText().toString())/100.0);
                    result.setText(Double.toString(calc));
                    temp.setLength(0);
                }
                else if(!calcSet)
                {
                    history.setText(temp.toString());
                    // Seeds with the number over 100, so typing 50 then % gives 0.5. With nothing
                    // typed, it divides whatever result shows, which may be calc itself.
                    calc= Double.parseDouble(result.getText().toString())/100.0;
                    result.setText(Double.toString(calc));
                    // Becomes true only if a number was typed. An operator pressed first just
                    // reloads the shown value, and calcSet stays false.
                    calcSet=temp.length()!=0;
                    temp.setLength(0);
                }

                return;

            case R.id.bt_divide:

                if(temp.length()!=0 && calcSet)
                {
                    history.append(" / "+ temp.toString());
                    // Dividing by 0 follows double arithmetic and gives Infinity or NaN rather
                    // than an exception. Double.toString writes these in a form that parseDouble
                    // reads back on the next key.
                    calc/= Double.parseDouble(result.getText().toString());
                    result.setText(Double.toString(calc));
                    temp.setLength(0);
                }
                else if(!calcSet)
                {
                    history.setText(temp.toString());
                    calc= Double.parseDouble(result.getText().toString());
                    result.setText(Double.toString(calc));
                    calcSet=temp.length()!=0;
                    temp.setLength(0);
                }
                return;

            case R.id.bt_7:
                temp.append("7");
                break;

            case R.id.bt_8:
                temp.append("8");
                break;

            case R.id.bt_9:
                temp.append("9");
                break;

            case R.id.bt_multiply:
                if(temp.length()!=0 && calcSet)
                {
                    history.append(" x "+ temp.toString());
                    calc*= Double.parseDouble(result.getText().toString());
                    result.setText(Double.toString(calc));
                    temp.setLength(0);
                }
                else if(!calcSet)
                {
                    history.setText(temp.toString());
                     calc=Double.parseDouble(result.getText().toString());
                    result.setText(Double.toString(calc));
                    calcSet=temp.length()!=0;
                    temp.setLength(0);
                }
                return;

            case R.id.bt_4:
                temp.append("4");
                break;

            case R.id.bt_5:
                temp.append("5");
                break;

            case R.id.bt_6:
                temp.append("6");
                break;

            case R.id.bt_addition:
                if(temp.length()!=0 && calcSet)
                {
                    history.append(" + "+ temp.toString());
                    calc+= Double.parseDouble(result.getText().toString());
                    result.setText(Double.toString(calc));
                    temp.setLength(0);
                }
                else if(!calcSet)
                {
                    history.setText(temp.toString());
                    // This branch adds to calc instead of replacing it. From a fresh start or
                    // after all clear, calc is 0, so typing 12 then + seeds 12.
                    calc+= Double.parseDouble(result.getText().toString());
                    result.setText(Double.toString(calc));
                    calcSet=temp.length()!=0;
                    temp.setLength(0);
                }
                return;

            case R.id.bt_1:
                temp.append("1");
                break;

            case R.id.bt_2:
                temp.append("2");
                break;

            case R.id.bt_3:
                temp.append("3");
                break;

            case R.id.bt_subtraction:
                if(temp.length()!=0 && calcSet)
                {
                    history.append(" - "+ temp.toString());
                    calc-= Double.parseDouble(result.getText().toString());
                    result.setText(Double.toString(calc));
                    temp.setLength(0);
                }
                else if(!calcSet)
                {
                    history.setText(temp.toString());
                    calc= Double.parseDouble(result.getText().toString());
                    result.setText(Double.toString(calc));
                    calcSet=temp.length()!=0;
                    temp.setLength(0);
                }
                return;

            case R.id.bt_0:
                temp.append("0");
                break;

            case R.id.bt_dot:
                // One dot a number, and a leading dot gets a 0, so the number typed always parses.
                if(temp.indexOf(".")<0)
                    temp.append(temp.length()==0 ? "0." : ".");
                break;

            case R.id.bt_equal:
                // Equals does no arithmetic. Each operator has already been applied, so it only
                // shows the running value. calc is kept, so further operators continue from it;
                // temp is emptied, as by every key that shows calc.
                history.setText(Double.toString(calc));
                result.setText(Double.toString(calc));
                temp.setLength(0);
                return;
        }
        // Only digit and dot keys reach here: show the number being typed
        result.setText(temp.toString());
    }
}
