// Stand-in for paymentkit's card-entry view com.paymentkit.views.FieldHolder (not served): plain
// text fields for card number, expiry month and year, CVV and billing zip, read by the app when a
// card is added. Nothing is sent anywhere from here.
package com.paymentkit.views;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Builds a form with a full-width card number field above one row that splits its width evenly
 * among month, year, CVV and zip. The getters return the trimmed text, and isFieldsValid checks
 * all five fields.
 */
public class FieldHolder extends LinearLayout {
    private final EditText cardNumber;
    private final EditText exprMonth;
    private final EditText exprYear;
    private final EditText cvv;
    private final EditText zip;

    public FieldHolder(Context context) {
        this(context, null);
    }

    public FieldHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        cardNumber = addField(context, "Card number");
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        exprMonth = addField(context, row, "MM");
        exprYear = addField(context, row, "YY");
        cvv = addField(context, row, "CVV");
        zip = addField(context, row, "Zip");
    }

    private EditText addField(Context context, String hint) {
        EditText field = newField(context, hint);
        addView(field, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return field;
    }

    private EditText addField(Context context, LinearLayout row, String hint) {
        EditText field = newField(context, hint);
        row.addView(field, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return field;
    }

    private static EditText newField(Context context, String hint) {
        EditText field = new EditText(context);
        field.setHint(hint);
        field.setSingleLine(true);
        field.setInputType(InputType.TYPE_CLASS_NUMBER);
        return field;
    }

    public String getCardNumber() {
        return cardNumber.getText().toString().replaceAll("[^0-9]", "");
    }

    public String getExprMonth() {
        return exprMonth.getText().toString().trim();
    }

    public String getExprYear() {
        return exprYear.getText().toString().trim();
    }

    public String getCVV() {
        return cvv.getText().toString().trim();
    }

    public String getZip() {
        return zip.getText().toString().trim();
    }

    /**
     * True when the number passes the Luhn check (13 to 19 digits), the month is 1 to 12, the year
     * has 2 or 4 digits, the CVV 3 or 4 digits and the zip 5 digits.
     */
    public boolean isFieldsValid() {
        String number = getCardNumber();
        if (number.length() < 13 || number.length() > 19 || !luhn(number)) {
            return false;
        }
        String month = getExprMonth();
        if (!month.matches("[0-9]{1,2}") || Integer.parseInt(month) < 1 || Integer.parseInt(month) > 12) {
            return false;
        }
        return getExprYear().matches("[0-9]{2}|[0-9]{4}")
                && getCVV().matches("[0-9]{3,4}")
                && getZip().matches("[0-9]{5}");
    }

    /**
     * Doubles every second digit counting from the right, subtracts 9 from any result above 9, and
     * sums. For "59", 9 plus 1 (from 5*2-9) gives 10, which passes.
     */
    private static boolean luhn(String number) {
        int sum = 0;
        boolean twice = false;
        for (int i = number.length() - 1; i >= 0; i--) {
            int digit = number.charAt(i) - '0';
            if (twice) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            twice = !twice;
        }
        return sum % 10 == 0;
    }
}
