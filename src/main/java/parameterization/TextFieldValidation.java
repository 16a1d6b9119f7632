/*
 * Attaches range checks and hover help to nineteen parameter fields of a JavaFX form built on
 * JFoenix controls. The constructor stores the field array and an offset label in static fields,
 * adds one RegexValidator to each field, then sets each validator's pattern and message and
 * registers a focus listener on each field. Patterns come from createRegexPattern, which spells a
 * maximum value as alternative digit strings joined by |. When most fields lose focus, their text
 * is first cut to one decimal (voltage and current fields) or rounded to a whole number (the rest)
 * and then validated. Each focus change reinstalls the field's tooltip.
 */
package parameterization;

import com.jfoenix.controls.JFXTextField;
import com.jfoenix.validation.RegexValidator;

import conversion.DataConversion;

import hmi.VirtualHmi;

import java.text.DecimalFormat;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.scene.control.Label;
import javafx.scene.control.Tooltip;

/**
 * No state belongs to an instance: the field array, the label and all validators are static. Every
 * instance therefore shares them, and a later construction replaces the array and label that all
 * earlier listeners read when they fire.
 */
public class TextFieldValidation {

    // class parameters
    public static final float TextFieldValidation_Pb_minValueZero_Fl_V_F = 0.0f;

    /**
     * Upper limit of the field at index 13. As a whole number below ten million it widens to float
     * and prints as "65535.0", which createRegexPattern splits into "65535" and "0".
     */
    public static final int TextFieldValidation_Pb_ResetTypminlength_maxVal_Int_V_F = 65535;

    /**
     * Upper limit for index 15. It is widened to 255.0f when handed to createRegexPattern, so
     * whole values 0 to 255 are accepted, and 255 itself takes at most a zero decimal.
     */
    public static final short TextFieldValidation_Pb_PositionDeltaUp_maxVal_Shrt_V_F = 255;

    /**
     * Upper limit for index 16. It is separate from the index 15 limit, so changing one leaves the
     * other field's range as it is.
     */
    public static final short TextFieldValidation_Pb_PositionDeltaDn_maxVal_Shrt_V_F = 255;

    /**
     * Upper limit for index 17. The message "[0 ... 65535]" shown with it is a separate literal in
     * its showRange method and has to be edited by hand if this value changes.
     */
    public static final int TextFieldValidation_Pb_ResetTyp2length_maxVal_Int_V_F = 65535;

    /**
     * Upper limit for index 18. As with index 17, its range text is a literal set in its own
     * showRange method rather than derived from this constant.
     */
    public static final int TextFieldValidation_Pb_ResetTyp3length_maxVal_Int_V_F = 65535;

    // class private parameters
    private static final short TextFieldValidation_Pt_ZERO_Shrt_V_F = 0;
    /**
     * Indices into the field array. They fix which field gets which validator, range and tooltip,
     * so the array passed to the constructor must hold the fields in this order and have at least
     * nineteen entries (0 to 18).
     */
    private static final short TextFieldValidation_Pt_ONE_Shrt_V_F = 1;
    private static final short TextFieldValidation_Pt_TWO_Shrt_V_F = 2;
    private static final short TextFieldValidation_Pt_THREE_Shrt_V_F = 3;
    private static final short TextFieldValidation_Pt_FOUR_Shrt_V_F = 4;
    private static final short TextFieldValidation_Pt_FIVE_Shrt_V_F = 5;
    private static final short TextFieldValidation_Pt_SIX_Shrt_V_F = 6;
    private static final short TextFieldValidation_Pt_SEVEN_Shrt_V_F = 7;
    private static final short TextFieldValidation_Pt_EIGHT_Shrt_V_F = 8;
    private static final short TextFieldValidation_Pt_NINE_Shrt_V_F = 9;
    private static final short TextFieldValidation_Pt_TEN_Shrt_V_F = 10;
    private static final short TextFieldValidation_Pt_ELEVEN_Shrt_V_F = 11;
    private static final short TextFieldValidation_Pt_TWELVE_Shrt_V_F = 12;
    private static final short TextFieldValidation_Pt_THIRTEEN_Shrt_V_F = 13;
    private static final short TextFieldValidation_Pt_FOURTEEN_Shrt_V_F = 14;
    private static final short TextFieldValidation_Pt_FIFTEEN_Shrt_V_F = 15;
    private static final short TextFieldValidation_Pt_SIXTEEN_Shrt_V_F = 16;
    private static final short TextFieldValidation_Pt_SEVENTEEN_Shrt_V_F = 17;
    private static final short TextFieldValidation_Pt_EIGHTEEN_Shrt_V_F = 18;

    /**
     * Field array set by the constructor. Every listener reads it when the event fires, not when
     * the listener was registered.
     */
    private static JFXTextField [] TextFieldValidation_Pt_JFXTFld_a = null;

    /**
     * Label that the index 14 listener fills with the offset range. It is only written when that
     * field gains focus and the min position status is not "---".
     */
    private static Label TextFieldValidation_Pt_Lbl = null;

    /**
     * Error message shared by the seven voltage and current fields (indices 0 to 6). It uses a
     * comma separator, and its bounds must be kept in step with the 19.8 limits below by hand.
     */
    private static final String TextFieldValidation_Pt_CurrVoltVal_Stg_V_F = " [0,0 ... 19,8] ";

    /**
     * DecimalFormat pattern used to cut voltage and current input to at most one fraction digit.
     * DecimalFormat writes the default locale's decimal separator.
     */
    private static final String TextFieldValidation_Pt_Limiter_Stg_V_F = "#.#";

    private static final short TextFieldValidation_Pt_minValueZero_Shrt_V_F = 0;

    /**
     * Maximum for index 0. 19.8f prints as "19.8", so the pattern accepts 19.0 to 19.8 but rejects
     * 19.9.
     */
    private static final float TextFieldValidation_Pt_UndervoltageHigh_maxVal_Fl_V_F = 19.8f;

    /**
     * Each of these 19.8 limits feeds exactly one showRange method. Changing one changes only that
     * field's pattern, not the shared message string.
     */
    private static final float TextFieldValidation_Pt_OverVoltageHigh_maxVal_Fl_V_F = 19.8f;

    private static final float TextFieldValidation_Pt_UnderVoltageLow_maxVal_Fl_V_F = 19.8f;

    private static final float TextFieldValidation_Pt_OverVoltageLow_maxVal_Fl_V_F = 19.8f;

    private static final float TextFieldValidation_Pt_OverCurrentThreshold_maxVal_Fl_V_F = 19.8f;

    private static final float TextFieldValidation_Pt_BlockCurrentThreshold_maxVal_Fl_V_F = 19.8f;

    private static final float TextFieldValidation_Pt_MaxInrushCurrent_maxVal_Fl_V_F = 19.8f;


    /**
     * Maximum for index 7, in whole units. Every 510 limit yields the same pattern: 0 to 509 with
     * any single decimal, and 510 alone or followed by .0 or ,0.
     */
    private static final short TextFieldValidation_Pt_MotorStartDurations_maxVal_Shrt_V_F = 510;


    /**
     * Limit for index 8. Its message literal "[0 ... 510]" is set separately in its showRange
     * method.
     */
    private static final short TextFieldValidation_Pt_InrushOverCurrentDelay_maxVal_Shrt_V_F = 510;

    /**
     * Limit for index 9. Its pattern is identical to the one built for index 7.
     */
    private static final short TextFieldValidation_Pt_StallTimeout_maxVal_Shrt_V_F = 510;


    /**
     * Limit for index 10. Rounding on focus loss turns 510.4 into 510, which passes.
     */
    private static final short TextFieldValidation_Pt_RunoutDur_maxVal_Shrt_V_F = 510;


    /**
     * Limit for index 11. 255 gives the pattern branches 255, one or two digits, 0 or 1 followed
     * by two digits, 2 followed by 0-4 and a digit, and 25 followed by 0-4.
     */
    private static final short TextFieldValidation_Pt_Maxmovedur_maxVal_Shrt_V_F = 255;



    /**
     * Limit for index 12. It is paired with its own "[0 ... 510]" message literal.
     */
    private static final short TextFieldValidation_Pt_OverCurrentDelay_maxVal_Shrt_V_F = 510;




    /**
     * Validators are created with no pattern. addValidators attaches them to the fields before the
     * showRange methods give them a pattern and a message. Both steps act on the same objects, so
     * the pattern set later is the one each field checks.
     */
    private static RegexValidator TextFieldValidation_Pt_UndervoltageHighvalidator_RegVal_V = new RegexValidator();

    private static RegexValidator TextFieldValidation_Pt_OverVoltageHighvalidator_RegVal_V = new RegexValidator();

    private static RegexValidator TextFieldValidation_Pt_UndervoltageLowvalidator_RegVal_V = new RegexValidator();

    private static RegexValidator TextFieldValidation_Pt_OverVoltageLowvalidator_RegVal_V = new RegexValidator();

    private static RegexValidator TextFieldValidation_Pt_OverCurrentThresholdvalidator_RegVal_V = new RegexValidator();

    private static RegexValidator TextFieldValidation_Pt_BlockCurrentThresholdvalidator_RegVal_V = new RegexValidator();

    private static RegexValidator TextFieldValidation_Pt_MaxInrushCurrentvalidator_RegVal_V = new RegexValidator();

    private static RegexValidator TextFieldValidation_Pt_MotorStartDurationsvalidator_RegVal_V = new RegexValidator();

    private static RegexValidator TextFieldValidation_Pt_InrushOverCurrentDelayvalidator_RegVal_V = new RegexValidator();

    private static RegexValidator TextFieldValidation_Pt_StallTimeoutvalidator_RegVal_V = new RegexValidator();

    private static RegexValidator TextFieldValidation_Pt_RunoutDurvalidator_RegVal_V = new RegexValidator();

    private static RegexValidator TextFieldValidation_Pt_Maxmovedurvalidator_RegVal_V = new RegexValidator();

    private static RegexValidator TextFieldValidation_Pt_OverCurrentDelayvalidator_RegVal_V = new RegexValidator();

    private static RegexValidator TextFieldValidation_Pt_ResetTypminlengthvalidator_RegVal_V = new RegexValidator();

    private static RegexValidator TextFieldValidation_Pt_MemoryPositionvalidator_RegVal_V = new RegexValidator();

    private static RegexValidator TextFieldValidation_Pt_PositionDeltaUpvalidator_RegVal_V = new RegexValidator();

    private static RegexValidator TextFieldValidation_Pt_PositionDeltaDnvalidator_RegVal_V = new RegexValidator();

    private static RegexValidator TextFieldValidation_Pt_ResetTyp2lengthvalidator_RegVal_V = new RegexValidator();

    private static RegexValidator TextFieldValidation_Pt_ResetTyp3lengthvalidator_RegVal_V = new RegexValidator();

    /**
     * Constuctor for this use class
     */
    public TextFieldValidation(JFXTextField [] TextFieldValidation_Pt_Param_JFXTFld_a, Label TextFieldValidation_Pt_OffsetPosition_Lbl){

        // Stored first because every showRange method and listener reaches the fields through this
        // static array, not through the parameter.
        TextFieldValidation_Pt_JFXTFld_a = TextFieldValidation_Pt_Param_JFXTFld_a;

        // Label for the memory position offset range. Only the index 14 listener writes to it.
        TextFieldValidation_Pt_Lbl = TextFieldValidation_Pt_OffsetPosition_Lbl;

        // Attaches the validators before their patterns are set. An array shorter than nineteen
        // fails here with ArrayIndexOutOfBoundsException, before any listener is registered.
        TextFieldValidation_Pt_addValidators_M(TextFieldValidation_Pt_Param_JFXTFld_a);

        // Sets patterns and messages and registers the focus listeners. Each call adds a new
        // listener, so constructing twice with the same fields makes both listeners run on each
        // focus change.
        TextFieldValidation_Pt_validateComponents_M();

    }



    /**
     * Create individual regex
     * @param  minValue min value (0 for every field: the pattern accepts 0 up to maxValue)
     * @param  maxValue max value
     * @return String type regex
     */
    private static String TextFieldValidation_Pt_createRegexPattern_M(float minValue, float maxValue){

        // whole digits and decimal digit of the max value, e.g. "19" and "8" of 19.8, "510" and "0" of 510
        String [] maxDigits = String.valueOf(maxValue).split("[.]");

        // Optional one-digit fraction after a point or a comma, appended to every branch below the
        // maximum. maxDigits needs a fraction part. String.valueOf(float) gives one for values
        // below ten million, but from ten million on it prints exponent form such as "1.0E7". The
        // maximum must also have at most one fraction digit, because maxDigits[1] is placed whole
        // into the class [0-…].
        String decimal = "([.,][0-9])?";

        // the max value itself, with no greater decimal
        String regexPattern = maxDigits[0] + "([.,][0-" + maxDigits[1] + "])?";

        // numbers with fewer whole digits
        if(maxDigits[0].length() > 1){

            // Covers any shorter whole part, from one digit up to one fewer than the maximum has:
            // [0-9]{1,1} for 19 and [0-9]{1,2} for 510. It is skipped for a one-digit maximum,
            // whose smaller values the loop already covers.
            regexPattern += "|[0-9]{1," + (maxDigits[0].length() - 1) + "}" + decimal;

        }

        // numbers with as many whole digits that are lower than the max value from one digit on
        for(int digit = 0; digit < maxDigits[0].length(); digit++){

            // A zero digit is skipped because no smaller digit exists for that place. For 510, the
            // last place adds no branch.
            if(maxDigits[0].charAt(digit) > '0'){

                // Keeps the maximum's digits before this place, takes a smaller digit at this
                // place, and allows any digits after it. For 19 this yields [0-0][0-9]{1} and
                // 1[0-8][0-9]{0}. For 510 it yields [0-4][0-9]{2} and 5[0-0][0-9]{1}. Subtracting
                // 1 from the char works because digit characters are consecutive, so '5' - 1 is
                // '4'.
                regexPattern += "|" + maxDigits[0].substring(0, digit) + "[0-" + (char)(maxDigits[0].charAt(digit) - 1) + "][0-9]{" + (maxDigits[0].length() - digit - 1) + "}" + decimal;

            }

        }

        // Full result for 19.8:
        // 19([.,][0-8])?|[0-9]{1,1}([.,][0-9])?|[0-0][0-9]{1}([.,][0-9])?|1[0-8][0-9]{0}([.,][0-9])?.
        // The branches are joined by | with no enclosing group.
        return regexPattern;

    }



    /**
     * Initiate the sub methods within this method
     */
    private static void TextFieldValidation_Pt_validateComponents_M(){

        // Runs after the array is stored. Each call configures one validator and hooks one field,
        // in index order 0 to 18 with memory position at 14. No call reads another's validator, so
        // the order only decides the order of registration.
        TextFieldValidation_Pt_showRange_UndervoltageHigh_M();

        TextFieldValidation_Pt_showRange_OverVoltageHigh_M();

        TextFieldValidation_Pt_showRange_UnderVoltageLow_M();

        TextFieldValidation_Pt_showRange_OverVoltageLow_M();

        TextFieldValidation_Pt_showRange_OverCurrentThreshold_M();

        TextFieldValidation_Pt_showRange_BlockCurrentThreshold_M();

        TextFieldValidation_Pt_showRange_MaxInrushCurrent_M();

        TextFieldValidation_Pt_showRange_MotorStartDuration_M();

        TextFieldValidation_Pt_showRange_InrushOverCurrentDelay_M();

        TextFieldValidation_Pt_showRange_StallTimeout_M();

        TextFieldValidation_Pt_showRange_RunoutDur_M();

        TextFieldValidation_Pt_showRange_Maxmovedur_M();

        TextFieldValidation_Pt_showRange_OverCurrentDelay_M();

        TextFieldValidation_Pt_showRange_ResetTypMinLength_M();

        TextFieldValidation_Pt_showRange_MemoryPosition_M();

        TextFieldValidation_Pt_showRange_PositionDeltaUp_M();

        TextFieldValidation_Pt_showRange_PositionDeltaDn_M();

        TextFieldValidation_Pt_showRange_ResetTyp2Length_M();

        TextFieldValidation_Pt_showRange_ResetTyp3Length_M();

    }

    /**
     * add regx validators for 19 text fields
     * @param TextField
     */

    private static void TextFieldValidation_Pt_addValidators_M(JFXTextField [] TextField ){

        // Appends one validator to each of indices 0 to 18. Any validators already in a field's
        // list stay in place. None of the patterns is set yet at this point.
        TextField[TextFieldValidation_Pt_ZERO_Shrt_V_F].getValidators().add(TextFieldValidation_Pt_UndervoltageHighvalidator_RegVal_V);

        TextField [TextFieldValidation_Pt_ONE_Shrt_V_F].getValidators().add(TextFieldValidation_Pt_OverVoltageHighvalidator_RegVal_V);

        TextField [TextFieldValidation_Pt_TWO_Shrt_V_F].getValidators().add(TextFieldValidation_Pt_UndervoltageLowvalidator_RegVal_V);

        TextField [TextFieldValidation_Pt_THREE_Shrt_V_F].getValidators().add(TextFieldValidation_Pt_OverVoltageLowvalidator_RegVal_V);

        TextField [TextFieldValidation_Pt_FOUR_Shrt_V_F].getValidators().add(TextFieldValidation_Pt_OverCurrentThresholdvalidator_RegVal_V);

        TextField [TextFieldValidation_Pt_FIVE_Shrt_V_F].getValidators().add(TextFieldValidation_Pt_BlockCurrentThresholdvalidator_RegVal_V);

        TextField [TextFieldValidation_Pt_SIX_Shrt_V_F].getValidators().add(TextFieldValidation_Pt_MaxInrushCurrentvalidator_RegVal_V);

        TextField [TextFieldValidation_Pt_SEVEN_Shrt_V_F].getValidators().add(TextFieldValidation_Pt_MotorStartDurationsvalidator_RegVal_V);

        TextField [TextFieldValidation_Pt_EIGHT_Shrt_V_F].getValidators().add(TextFieldValidation_Pt_InrushOverCurrentDelayvalidator_RegVal_V);

        TextField [TextFieldValidation_Pt_NINE_Shrt_V_F].getValidators().add(TextFieldValidation_Pt_StallTimeoutvalidator_RegVal_V);

        TextField [TextFieldValidation_Pt_TEN_Shrt_V_F].getValidators().add(TextFieldValidation_Pt_RunoutDurvalidator_RegVal_V);

        TextField [TextFieldValidation_Pt_ELEVEN_Shrt_V_F].getValidators().add(TextFieldValidation_Pt_Maxmovedurvalidator_RegVal_V);

        TextField [TextFieldValidation_Pt_TWELVE_Shrt_V_F].getValidators().add(TextFieldValidation_Pt_OverCurrentDelayvalidator_RegVal_V);

        TextField [TextFieldValidation_Pt_THIRTEEN_Shrt_V_F].getValidators().add(TextFieldValidation_Pt_ResetTypminlengthvalidator_RegVal_V);

        TextField [TextFieldValidation_Pt_FOURTEEN_Shrt_V_F].getValidators().add(TextFieldValidation_Pt_MemoryPositionvalidator_RegVal_V);

        TextField [TextFieldValidation_Pt_FIFTEEN_Shrt_V_F].getValidators().add(TextFieldValidation_Pt_PositionDeltaUpvalidator_RegVal_V);

        TextField [TextFieldValidation_Pt_SIXTEEN_Shrt_V_F].getValidators().add(TextFieldValidation_Pt_PositionDeltaDnvalidator_RegVal_V);

        TextField [TextFieldValidation_Pt_SEVENTEEN_Shrt_V_F].getValidators().add(TextFieldValidation_Pt_ResetTyp2lengthvalidator_RegVal_V);

        TextField [TextFieldValidation_Pt_EIGHTEEN_Shrt_V_F].getValidators().add(TextFieldValidation_Pt_ResetTyp3lengthvalidator_RegVal_V);
    }


    /**
     * Apply validation regex to TextField: UndervoltageHigh
     */
    private static void TextFieldValidation_Pt_showRange_UndervoltageHigh_M(){

        // Pattern for 0 to 19.8, the same string traced at the end of createRegexPattern.
        TextFieldValidation_Pt_UndervoltageHighvalidator_RegVal_V.setRegexPattern(TextFieldValidation_Pt_createRegexPattern_M(TextFieldValidation_Pb_minValueZero_Fl_V_F, TextFieldValidation_Pt_UndervoltageHigh_maxVal_Fl_V_F));

        // Text the field shows when validate() finds that its content matches no branch.
        TextFieldValidation_Pt_UndervoltageHighvalidator_RegVal_V.setMessage(TextFieldValidation_Pt_CurrVoltVal_Stg_V_F);

        // Fires on both focus gain and focus loss. newValue is the new focused state, so false
        // means the field was just left.
        TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_ZERO_Shrt_V_F].focusedProperty().addListener(new ChangeListener<Boolean>() {
            @Override
            public void changed(ObservableValue<? extends Boolean> arg0, Boolean oldValue, Boolean newValue) {

                Tooltip info;

                // Focus lost. The order is: shorten the text, validate it, then install the
                // tooltip.
                if (!newValue) {	 //outfocused

                    // Splits at the point after DataConversion's decimal replacement. A text with
                    // no point gives one element, and so does a trailing point such as "12.",
                    // because split drops trailing empty strings.
                    String [] splitter = DataConversion.DataConversion_Pb_DecimalReplace_Stg_M(TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_ZERO_Shrt_V_F].getText()).split("[.]");

                    // limit to one decimal place when more fraction digits were entered
                    if(splitter.length > 1 && splitter[TextFieldValidation_Pt_ONE_Shrt_V_F].length() > 1){

                        // A new formatter is made on each event. "#.#" keeps one fraction digit,
                        // so 12.345 becomes 12.3 and 12.36 becomes 12.4. A fraction that rounds to
                        // zero is dropped, so 5.04 becomes 5.
                        DecimalFormat validator = new DecimalFormat(TextFieldValidation_Pt_Limiter_Stg_V_F);

                        // The value is parsed from the field's full text again, not from splitter.
                        float val =	DataConversion.DataConversion_Pb_StringtoFloat_Float_M(DataConversion.DataConversion_Pb_DecimalReplace_Stg_M(TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_ZERO_Shrt_V_F].getText()));

                        // setText runs before validate so the check sees the shortened text. In a
                        // locale that writes a comma, the output such as "12,3" is still accepted
                        // by the pattern's [.,].
                        TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_ZERO_Shrt_V_F].setText(validator.format(val));

                    }

                    // Marks the field as failing when its text matches none of the branches, for
                    // example 19.9 or 20.
                    TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_ZERO_Shrt_V_F].validate();

                    // A new Tooltip is built and installed on every focus loss, with the same text
                    // as on focus gain.
                    info = new Tooltip ("Upon undercutting the undervoltage for as long as 50 ms the system will stop and will only allow movement when the voltage is back within the allowed range.");

                    info.setPrefWidth(300);

                    info.setWrapText(true);

                    Tooltip.install(TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_ZERO_Shrt_V_F], info);

                }else{

                    // Focus gained. The current text is validated with no shortening, so the
                    // field's error state matches its content when editing starts.
                    TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_ZERO_Shrt_V_F].validate();

                    info = new Tooltip ("Upon undercutting the undervoltage for as long as 50 ms the system will stop and will only allow movement when the voltage is back within the allowed range.");

                    info.setPrefWidth(300);

                    info.setWrapText(true);

                    Tooltip.install(TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_ZERO_Shrt_V_F], info);

                }

            }

        });

    }


    /**
     * Apply validation regex to TextField: OverVoltageHigh
     */
    private static void TextFieldValidation_Pt_showRange_OverVoltageHigh_M(){

        // Same 0 to 19.8 pattern and shared message as index 0. Only the field index and the
        // tooltip text differ.
        TextFieldValidation_Pt_OverVoltageHighvalidator_RegVal_V.setRegexPattern(TextFieldValidation_Pt_createRegexPattern_M(TextFieldValidation_Pb_minValueZero_Fl_V_F, TextFieldValidation_Pt_OverVoltageHigh_maxVal_Fl_V_F));

        TextFieldValidation_Pt_OverVoltageHighvalidator_RegVal_V.setMessage(TextFieldValidation_Pt_CurrVoltVal_Stg_V_F);

        TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_ONE_Shrt_V_F].focusedProperty().addListener(new ChangeListener<Boolean>() {
            @Override
            public void changed(ObservableValue<? extends Boolean> arg0, Boolean oldValue, Boolean newValue) {

                Tooltip info;

                // Focus lost on index 1. It gets the same one-decimal shortening as index 0.
                if (!newValue) {

                    String [] splitter = DataConversion.DataConversion_Pb_DecimalReplace_Stg_M(TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_ONE_Shrt_V_F].getText()).split("[.]");

                    // splitter[1] is the fraction part. The length check comes first, so a text
                    // with no point never reaches the index.
                    if(splitter.length > 1 && splitter[TextFieldValidation_Pt_ONE_Shrt_V_F].length() > 1){

                        DecimalFormat validator = new DecimalFormat(TextFieldValidation_Pt_Limiter_Stg_V_F);

                        float val =	DataConversion.DataConversion_Pb_StringtoFloat_Float_M(DataConversion.DataConversion_Pb_DecimalReplace_Stg_M(TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_ONE_Shrt_V_F].getText()));

                        TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_ONE_Shrt_V_F].setText(validator.format(val));

                    }

                    // The validation runs on the text as it stands after the optional reformat, so
                    // "3.55" is checked as its formatted one-decimal form.
                    TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_ONE_Shrt_V_F].validate();

                    info = new Tooltip ("Upon exceeding the overvoltage for as long as 50 ms the system will stop and will only allow movement when the voltage is back within the allowed range.");

                    info.setPrefWidth(300);

                    info.setWrapText(true);

                    Tooltip.install(TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_ONE_Shrt_V_F], info);

                }else{

                    // Focus gained. Validate only, with no change to the text.
                    TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_ONE_Shrt_V_F].validate();

                    info = new Tooltip ("Upon exceeding the overvoltage for as long as 50 ms the system will stop and will only allow movement when the voltage is back within the allowed range.");

                    info.setPrefWidth(300);

                    info.setWrapText(true);

                    Tooltip.install(TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_ONE_Shrt_V_F], info);

                }

            }

        });

    }


    /**
     * Apply validation regex to TextField: UnderVoltageLow
     */
    private static void TextFieldValidation_Pt_showRange_UnderVoltageLow_M(){

        // Index 2 uses the same 19.8 limit and the same undervoltage tooltip text as index 0.
        TextFieldValidation_Pt_UndervoltageLowvalidator_RegVal_V.setRegexPattern(TextFieldValidation_Pt_createRegexPattern_M(TextFieldValidation_Pb_minValueZero_Fl_V_F, TextFieldValidation_Pt_UnderVoltageLow_maxVal_Fl_V_F));

        TextFieldValidation_Pt_UndervoltageLowvalidator_RegVal_V.setMessage(TextFieldValidation_Pt_CurrVoltVal_Stg_V_F);

        TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_TWO_Shrt_V_F].focusedProperty().addListener(new ChangeListener<Boolean>() {
            @Override
            public void changed(ObservableValue<? extends Boolean> arg0, Boolean oldValue, Boolean newValue) {

                Tooltip info;

                if (!newValue) {

                    String [] splitter = DataConversion.DataConversion_Pb_DecimalReplace_Stg_M(TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_TWO_Shrt_V_F].getText()).split("[.]");

                    // A text with two points, such as "1.2.3", has a one-digit splitter[1]. It is
                    // left unchanged for validate() to reject.
                    if(splitter.length > 1 && splitter[TextFieldValidation_Pt_ONE_Shrt_V_F].length() > 1){

                        DecimalFormat validator = new DecimalFormat(TextFieldValidation_Pt_Limiter_Stg_V_F);

                        float val =	DataConversion.DataConversion_Pb_StringtoFloat_Float_M(DataConversion.DataConversion_Pb_DecimalReplace_Stg_M(TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_TWO_Shrt_V_F].getText()));

                        TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_TWO_Shrt_V_F].setText(validator.format(val));

                    }

                    // Rejects values above 19.8, such as "19.9", which the pattern only allows up
                    // to 19([.,][0-8]).
                    TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_TWO_Shrt_V_F].validate();

                    info = new Tooltip ("Upon undercutting the undervoltage for as long as 50 ms the system will stop and will only allow movement when the voltage is back within the allowed range.");

                    info.setPrefWidth(300);

                    info.setWrapText(true);

                    Tooltip.install(TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_TWO_Shrt_V_F], info);

                }else{

                    TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_TWO_Shrt_V_F].validate();

                    info = new Tooltip ("Upon undercutting the undervoltage for as long as 50 ms the system will stop and will only allow movement when the voltage is back within the allowed range.");

                    info.setPrefWidth(300);

                    info.setWrapText(true);

                    Tooltip.install(TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_TWO_Shrt_V_F], info);

                }

            }

        });

    }


    /**
     * Apply validation regex to TextField: OverVoltageLow
     */
    private static void TextFieldValidation_Pt_showRange_OverVoltageLow_M(){

        // Index 3 uses the 19.8 limit and the overvoltage tooltip text shared with index 1.
        TextFieldValidation_Pt_OverVoltageLowvalidator_RegVal_V.setRegexPattern(TextFieldValidation_Pt_createRegexPattern_M(TextFieldValidation_Pb_minValueZero_Fl_V_F, TextFieldValidation_Pt_OverVoltageLow_maxVal_Fl_V_F));

        TextFieldValidation_Pt_OverVoltageLowvalidator_RegVal_V.setMessage(TextFieldValidation_Pt_CurrVoltVal_Stg_V_F);

        TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_THREE_Shrt_V_F].focusedProperty().addListener(new ChangeListener<Boolean>() {
            @Override
            public void changed(ObservableValue<? extends Boolean> arg0, Boolean oldValue, Boolean newValue) {

                Tooltip info;

                if (!newValue) {

                    String [] splitter = DataConversion.DataConversion_Pb_DecimalReplace_Stg_M(TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_THREE_Shrt_V_F].getText()).split("[.]");

                    // Input with exactly one fraction digit, such as "7.5", is left as typed.
                    if(splitter.length > 1 && splitter[TextFieldValidation_Pt_ONE_Shrt_V_F].length() > 1){

                        DecimalFormat validator = new DecimalFormat(TextFieldValidation_Pt_Limiter_Stg_V_F);

                        float val =	DataConversion.DataConversion_Pb_StringtoFloat_Float_M(DataConversion.DataConversion_Pb_DecimalReplace_Stg_M(TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_THREE_Shrt_V_F].getText()));

                        TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_THREE_Shrt_V_F].setText(validator.format(val));

                    }

                    // The validation follows the reformat, so the validator never sees more than
                    // one fraction digit from this path.
                    TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_THREE_Shrt_V_F].validate();

                    info = new Tooltip ("Upon exceeding the overvoltage for as long as 50 ms the system will stop and will only allow movement when the voltage is back within the allowed range.");

                    info.setPrefWidth(300);

                    info.setWrapText(true);

                    Tooltip.install(TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_THREE_Shrt_V_F], info);

                }else{

                    TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_THREE_Shrt_V_F].validate();

                    info = new Tooltip ("Upon exceeding the overvoltage for as long as 50 ms the system will stop and will only allow movement when the voltage is back within the allowed range.");

                    info.setPrefWidth(300);

                    info.setWrapText(true);

                    Tooltip.install(TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_THREE_Shrt_V_F], info);

                }

            }

        });

    }


    /**
     * Apply validation regex to TextField: OverCurrentThreshold
     */
    private static void TextFieldValidation_Pt_showRange_OverCurrentThreshold_M(){

        // Index 4 uses the 19.8 limit and the shared voltage and current message, even though its
        // tooltip speaks of current.
        TextFieldValidation_Pt_OverCurrentThresholdvalidator_RegVal_V.setRegexPattern(TextFieldValidation_Pt_createRegexPattern_M(TextFieldValidation_Pb_minValueZero_Fl_V_F, TextFieldValidation_Pt_OverCurrentThreshold_maxVal_Fl_V_F));

        TextFieldValidation_Pt_OverCurrentThresholdvalidator_RegVal_V.setMessage(TextFieldValidation_Pt_CurrVoltVal_Stg_V_F);

        TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_FOUR_Shrt_V_F].focusedProperty().addListener(new ChangeListener<Boolean>() {
            @Override
            public void changed(ObservableValue<? extends Boolean> arg0, Boolean oldValue, Boolean newValue) {

                Tooltip info;

                if (!newValue) {

                    String [] splitter = DataConversion.DataConversion_Pb_DecimalReplace_Stg_M(TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_FOUR_Shrt_V_F].getText()).split("[.]");

                    // Reformatting runs only for two or more fraction digits, so "4.25" is
                    // reformatted and "4.2" is not.
                    if(splitter.length > 1 && splitter[TextFieldValidation_Pt_ONE_Shrt_V_F].length() > 1){

                        DecimalFormat validator = new DecimalFormat(TextFieldValidation_Pt_Limiter_Stg_V_F);

                        float val =	DataConversion.DataConversion_Pb_StringtoFloat_Float_M(DataConversion.DataConversion_Pb_DecimalReplace_Stg_M(TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_FOUR_Shrt_V_F].getText()));

                        TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_FOUR_Shrt_V_F].setText(validator.format(val));

                    }

                    // A text with more than three whole digits, such as "1234", fails even after
                    // shortening, because no branch allows three or more whole digits.
                    TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_FOUR_Shrt_V_F].validate();

                    info = new Tooltip ("When overcurrent has been present for as long as the overcurrent delay, the system will stop and will only allow movement when the current is back within the allowed range.");

                    info.setPrefWidth(300);

                    info.setWrapText(true);

                    Tooltip.install(TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_FOUR_Shrt_V_F], info);

                }else{

                    TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_FOUR_Shrt_V_F].validate();

                    info = new Tooltip ("When overcurrent has been present for as long as the overcurrent delay, the system will stop and will only allow movement when the current is back within the allowed range.");

                    info.setPrefWidth(300);

                    info.setWrapText(true);

                    Tooltip.install(TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_FOUR_Shrt_V_F], info);

                }

            }

        });

    }


    /**
     * Apply validation regex to TextField: BlockCurrentThreshold
     */
    private static void TextFieldValidation_Pt_showRange_BlockCurrentThreshold_M(){

        // Index 5 uses the same 19.8 pattern and shared message as the other six current and
        // voltage fields.
        TextFieldValidation_Pt_BlockCurrentThresholdvalidator_RegVal_V.setRegexPattern(TextFieldValidation_Pt_createRegexPattern_M(TextFieldValidation_Pb_minValueZero_Fl_V_F, TextFieldValidation_Pt_BlockCurrentThreshold_maxVal_Fl_V_F));

        TextFieldValidation_Pt_BlockCurrentThresholdvalidator_RegVal_V.setMessage(TextFieldValidation_Pt_CurrVoltVal_Stg_V_F);

        TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_FIVE_Shrt_V_F].focusedProperty().addListener(new ChangeListener<Boolean>() {
            @Override
            public void changed(ObservableValue<? extends Boolean> arg0, Boolean oldValue, Boolean newValue) {

                Tooltip info;

                if (!newValue) {

                    String [] splitter = DataConversion.DataConversion_Pb_DecimalReplace_Stg_M(TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_FIVE_Shrt_V_F].getText()).split("[.]");

                    // Same one-decimal guard for index 5. A value such as "0.05" goes through
                    // DecimalFormat before validation.
                    if(splitter.length > 1 && splitter[TextFieldValidation_Pt_ONE_Shrt_V_F].length() > 1){

                        DecimalFormat validator = new DecimalFormat(TextFieldValidation_Pt_Limiter_Stg_V_F);

                        float val =	DataConversion.DataConversion_Pb_StringtoFloat_Float_M(DataConversion.DataConversion_Pb_DecimalReplace_Stg_M(TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_FIVE_Shrt_V_F].getText()));

                        TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_FIVE_Shrt_V_F].setText(validator.format(val));

                    }

                    // Validates the possibly reformatted text against 0 to 19.8.
                    TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_FIVE_Shrt_V_F].validate();

                    info = new Tooltip ("When block current has been present for as long as the stall timeout, the system will reverse and drive back to the other end position.");

                    info.setPrefWidth(300);

                    info.setWrapText(true);

                    Tooltip.install(TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_FIVE_Shrt_V_F], info);

                }else{

                    TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_FIVE_Shrt_V_F].validate();

                    info = new Tooltip ("When block current has been present for as long as the stall timeout, the system will reverse and drive back to the other end position.");

                    info.setPrefWidth(300);

                    info.setWrapText(true);

                    Tooltip.install(TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_FIVE_Shrt_V_F], info);

                }

            }

        });

    }


    /**
     * Apply validation regex to TextField: MaxInrushCurrent
     */
    private static void TextFieldValidation_Pt_showRange_MaxInrushCurrent_M(){

        // Index 6 uses the 19.8 limit. Its tooltip text is the same one used on index 8.
        TextFieldValidation_Pt_MaxInrushCurrentvalidator_RegVal_V.setRegexPattern(TextFieldValidation_Pt_createRegexPattern_M(TextFieldValidation_Pb_minValueZero_Fl_V_F, TextFieldValidation_Pt_MaxInrushCurrent_maxVal_Fl_V_F));

        TextFieldValidation_Pt_MaxInrushCurrentvalidator_RegVal_V.setMessage(TextFieldValidation_Pt_CurrVoltVal_Stg_V_F);

        TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_SIX_Shrt_V_F].focusedProperty().addListener(new ChangeListener<Boolean>() {
            @Override
            public void changed(ObservableValue<? extends Boolean> arg0, Boolean oldValue, Boolean newValue) {

                Tooltip info;

                if (!newValue) {

                    String [] splitter = DataConversion.DataConversion_Pb_DecimalReplace_Stg_M(TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_SIX_Shrt_V_F].getText()).split("[.]");

                    // Same guard for index 6. Only texts with at least two fraction digits are
                    // reparsed.
                    if(splitter.length > 1 && splitter[TextFieldValidation_Pt_ONE_Shrt_V_F].length() > 1){

                        DecimalFormat validator = new DecimalFormat(TextFieldValidation_Pt_Limiter_Stg_V_F);

                        float val =	DataConversion.DataConversion_Pb_StringtoFloat_Float_M(DataConversion.DataConversion_Pb_DecimalReplace_Stg_M(TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_SIX_Shrt_V_F].getText()));

                        TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_SIX_Shrt_V_F].setText(validator.format(val));

                    }

                    // Validation on focus loss for index 6, after the optional reformat.
                    TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_SIX_Shrt_V_F].validate();

                    info = new Tooltip ("For the span of the inrush overcurrent delay, the system will stop upon exceeding the maximum inrush current and will only allow movement when the current is back within the allowed range.");

                    info.setPrefWidth(300);

                    info.setWrapText(true);

                    Tooltip.install(TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_SIX_Shrt_V_F], info);

                }else{

                    TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_SIX_Shrt_V_F].validate();

                    info = new Tooltip ("For the span of the inrush overcurrent delay, the system will stop upon exceeding the maximum inrush current and will only allow movement when the current is back within the allowed range.");

                    info.setPrefWidth(300);

                    info.setWrapText(true);

                    Tooltip.install(TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_SIX_Shrt_V_F], info);

                }

            }

        });

    }


    /**
     * Apply validation regex to TextField:MotorStartDurations
     */
    private static void TextFieldValidation_Pt_showRange_MotorStartDuration_M() {

        // Whole-number field in 0 to 510. The short limit widens to 510.0f, so the pattern is
        // built from "510" and "0".
        TextFieldValidation_Pt_MotorStartDurationsvalidator_RegVal_V.setRegexPattern(TextFieldValidation_Pt_createRegexPattern_M(TextFieldValidation_Pb_minValueZero_Fl_V_F, TextFieldValidation_Pt_MotorStartDurations_maxVal_Shrt_V_F));

        // Message literal that must be kept in step with the 510 limit by hand.
        TextFieldValidation_Pt_MotorStartDurationsvalidator_RegVal_V.setMessage("[0 ... 510]");

        // Lambda form of the same focus listener. newV is the new focused state.
        TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_SEVEN_Shrt_V_F].focusedProperty().addListener((ov, oldV, newV) -> {
            if (!newV) {	 //outfocused

                // Parses the text after decimal replacement. The next line rounds the result, so
                // no fraction reaches the validator from this path.
                float val =	DataConversion.DataConversion_Pb_StringtoFloat_Float_M(DataConversion.DataConversion_Pb_DecimalReplace_Stg_M(TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_SEVEN_Shrt_V_F].getText()));

                // Math.round on a float rounds half up to an int. For example, 509.6 becomes 510
                // and passes, while 510.5 becomes 511 and fails the pattern.
                TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_SEVEN_Shrt_V_F].setText(DataConversion.DataConversion_Pb_InttoString_Stg_M(Math.round(val)));	//rounding to the nearest integer

                // Validates the rounded text just written, not what was typed.
                TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_SEVEN_Shrt_V_F].validate();

                Tooltip info = new Tooltip ("During the motor start duration the hall signals will not be monitored.");

                info.setPrefWidth(300);

                info.setWrapText(true);

                Tooltip.install(TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_SEVEN_Shrt_V_F], info);

            }else{

                // Focus gained. Validate without rounding, so a typed "12.7" is checked as is
                // until the field is left.
                TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_SEVEN_Shrt_V_F].validate();

                Tooltip info = new Tooltip ("During the motor start duration the hall signals will not be monitored.");

                info.setPrefWidth(300);

                info.setWrapText(true);

                Tooltip.install(TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_SEVEN_Shrt_V_F], info);

            }

        });

    }


    /**
     * Apply validation regex to TextField: InrushOverCurrentDelay
     */
    private static void TextFieldValidation_Pt_showRange_InrushOverCurrentDelay_M(){

        // Index 8 uses the same 0 to 510 pattern as index 7.
        TextFieldValidation_Pt_InrushOverCurrentDelayvalidator_RegVal_V.setRegexPattern(TextFieldValidation_Pt_createRegexPattern_M(TextFieldValidation_Pb_minValueZero_Fl_V_F, TextFieldValidation_Pt_InrushOverCurrentDelay_maxVal_Shrt_V_F));

        // Separate literal of the same range text.
        TextFieldValidation_Pt_InrushOverCurrentDelayvalidator_RegVal_V.setMessage("[0 ... 510]");

        TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_EIGHT_Shrt_V_F].focusedProperty().addListener((ov, oldV, newV) -> {
            if (!newV) {	 //outfocused

                float val =	DataConversion.DataConversion_Pb_StringtoFloat_Float_M(DataConversion.DataConversion_Pb_DecimalReplace_Stg_M(TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_EIGHT_Shrt_V_F].getText()));

                // Rounds before validating. For example, 0.4 becomes 0 and passes.
                TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_EIGHT_Shrt_V_F].setText(DataConversion.DataConversion_Pb_InttoString_Stg_M(Math.round(val)));	//rounding to the nearest integer

                // Validation sees only the integer string written above.
                TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_EIGHT_Shrt_V_F].validate();

                Tooltip info = new Tooltip ("For the span of the inrush overcurrent delay, the system will stop upon exceeding the maximum inrush current and will only allow movement when the current is back within the allowed range.");

                info.setPrefWidth(300);

                info.setWrapText(true);

                Tooltip.install(TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_EIGHT_Shrt_V_F], info);

            }else{

                TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_EIGHT_Shrt_V_F].validate();

                Tooltip info = new Tooltip ("For the span of the inrush overcurrent delay, the system will stop upon exceeding the maximum inrush current and will only allow movement when the current is back within the allowed range.");

                info.setPrefWidth(300);

                info.setWrapText(true);

                Tooltip.install(TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_EIGHT_Shrt_V_F], info);

            }

        });

    }


    /**
     * Apply validation regex to TextField: StallTimeout
     */
    private static void TextFieldValidation_Pt_showRange_StallTimeout_M(){

        // Index 9 uses the 0 to 510 pattern.
        TextFieldValidation_Pt_StallTimeoutvalidator_RegVal_V.setRegexPattern(TextFieldValidation_Pt_createRegexPattern_M(TextFieldValidation_Pb_minValueZero_Fl_V_F, TextFieldValidation_Pt_StallTimeout_maxVal_Shrt_V_F));

        TextFieldValidation_Pt_StallTimeoutvalidator_RegVal_V.setMessage("[0 ... 510]");

        TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_NINE_Shrt_V_F].focusedProperty().addListener((ov, oldV, newV) -> {
            if (!newV) {	 //outfocused

                float val =	DataConversion.DataConversion_Pb_StringtoFloat_Float_M(DataConversion.DataConversion_Pb_DecimalReplace_Stg_M(TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_NINE_Shrt_V_F].getText()));

                // Rounding happens here, so a value of 509.5 is stored as 510 before the check.
                TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_NINE_Shrt_V_F].setText(DataConversion.DataConversion_Pb_InttoString_Stg_M(Math.round(val)));	//rounding to the nearest integer

                // Validates the rounded value against 0 to 510.
                TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_NINE_Shrt_V_F].validate();

                Tooltip info = new Tooltip ("If there is no hall signal for the duration of the stall timeout, the ECU will stop sending the movement command and send an error (Sensor Fault) to the master ECU. If the block current value is exceeded during this time, this will be recognized as a block.");

                info.setPrefWidth(300);

                info.setWrapText(true);

                Tooltip.install(TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_NINE_Shrt_V_F], info);

            }else{

                TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_NINE_Shrt_V_F].validate();

                Tooltip info = new Tooltip ("If there is no hall signal for the duration of the stall timeout, the ECU will stop sending the movement command and send an error (Sensor Fault) to the master ECU. If the block current value is exceeded during this time, this will be recognized as a block.");

                info.setPrefWidth(300);

                info.setWrapText(true);

                Tooltip.install(TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_NINE_Shrt_V_F], info);

            }

        });

    }


    /**
     * Apply validation regex to TextField: RunoutDur
     */
    private static void TextFieldValidation_Pt_showRange_RunoutDur_M(){

        // Index 10 uses the 0 to 510 pattern.
        TextFieldValidation_Pt_RunoutDurvalidator_RegVal_V.setRegexPattern(TextFieldValidation_Pt_createRegexPattern_M(TextFieldValidation_Pb_minValueZero_Fl_V_F, TextFieldValidation_Pt_RunoutDur_maxVal_Shrt_V_F));

        TextFieldValidation_Pt_RunoutDurvalidator_RegVal_V.setMessage("[0 ... 510]");

        TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_TEN_Shrt_V_F].focusedProperty().addListener((ov, oldV, newV) -> {
            if (!newV) {	 //outfocused

                float val =	DataConversion.DataConversion_Pb_StringtoFloat_Float_M(DataConversion.DataConversion_Pb_DecimalReplace_Stg_M(TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_TEN_Shrt_V_F].getText()));

                // Rounds the runout value to a whole number before validation.
                TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_TEN_Shrt_V_F].setText(DataConversion.DataConversion_Pb_InttoString_Stg_M(Math.round(val)));	//rounding to the nearest integer

                // A rounded value of 511 or more matches no branch and fails here.
                TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_TEN_Shrt_V_F].validate();

                Tooltip info = new Tooltip ("If there is no hall signal for as long as the runout duration, the motor is considered stopped.");

                info.setPrefWidth(300);

                info.setWrapText(true);

                Tooltip.install(TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_TEN_Shrt_V_F], info);

            }else{

                TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_TEN_Shrt_V_F].validate();

                Tooltip info = new Tooltip ("If there is no hall signal for as long as the runout duration, the motor is considered stopped.");

                info.setPrefWidth(300);

                info.setWrapText(true);

                Tooltip.install(TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_TEN_Shrt_V_F], info);

            }

        });

    }


    /**
     * Apply validation regex to TextField: Maxmovedur
     */
    private static void TextFieldValidation_Pt_showRange_Maxmovedur_M(){

        // Index 11 is limited to 255. Rounding turns 254.5 into 255, which passes, and 255.5 into
        // 256, which fails.
        TextFieldValidation_Pt_Maxmovedurvalidator_RegVal_V.setRegexPattern(TextFieldValidation_Pt_createRegexPattern_M(TextFieldValidation_Pb_minValueZero_Fl_V_F, TextFieldValidation_Pt_Maxmovedur_maxVal_Shrt_V_F));

        // Range text kept in step with the 255 limit by hand.
        TextFieldValidation_Pt_Maxmovedurvalidator_RegVal_V.setMessage("[0 ... 255]");

        TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_ELEVEN_Shrt_V_F].focusedProperty().addListener((ov, oldV, newV) -> {
            if (!newV) {	 //outfocused

                float val =	DataConversion.DataConversion_Pb_StringtoFloat_Float_M(DataConversion.DataConversion_Pb_DecimalReplace_Stg_M(TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_ELEVEN_Shrt_V_F].getText()));

                // The rounded integer replaces the typed text before the check.
                TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_ELEVEN_Shrt_V_F].setText(DataConversion.DataConversion_Pb_InttoString_Stg_M(Math.round(val)));	//rounding to the nearest integer

                TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_ELEVEN_Shrt_V_F].validate();

                Tooltip info = new Tooltip ("If the ECU gets movement commands for longer than the maximum movement duration, the system will stop.");

                info.setPrefWidth(300);

                info.setWrapText(true);

                Tooltip.install(TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_ELEVEN_Shrt_V_F], info);

            }else{

                TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_ELEVEN_Shrt_V_F].validate();

                Tooltip info = new Tooltip ("If the ECU gets movement commands for longer than the maximum movement duration, the system will stop.");

                info.setPrefWidth(300);

                info.setWrapText(true);

                Tooltip.install(TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_ELEVEN_Shrt_V_F], info);

            }

        });

    }


    /**
     * Apply validation regex to TextField: OverCurrentDelay
     */
    private static void TextFieldValidation_Pt_showRange_OverCurrentDelay_M(){

        // Index 12 uses the 0 to 510 pattern. Its tooltip text is the same one shown on index 4.
        TextFieldValidation_Pt_OverCurrentDelayvalidator_RegVal_V.setRegexPattern(TextFieldValidation_Pt_createRegexPattern_M(TextFieldValidation_Pb_minValueZero_Fl_V_F, TextFieldValidation_Pt_OverCurrentDelay_maxVal_Shrt_V_F));

        TextFieldValidation_Pt_OverCurrentDelayvalidator_RegVal_V.setMessage("[0 ... 510]");

        TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_TWELVE_Shrt_V_F].focusedProperty().addListener((ov, oldV, newV) -> {
            if (!newV) {	 //outfocused

                float val =	DataConversion.DataConversion_Pb_StringtoFloat_Float_M(DataConversion.DataConversion_Pb_DecimalReplace_Stg_M(TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_TWELVE_Shrt_V_F].getText()));

                // Rounds to a whole number, for example 12.5 to 13.
                TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_TWELVE_Shrt_V_F].setText(DataConversion.DataConversion_Pb_InttoString_Stg_M(Math.round(val)));	//rounding to the nearest integer

                TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_TWELVE_Shrt_V_F].validate();

                Tooltip info = new Tooltip ("When overcurrent has been present for as long as the overcurrent delay, the system will stop and will only allow movement when the current is back within the allowed range.");

                info.setPrefWidth(300);

                info.setWrapText(true);

                Tooltip.install(TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_TWELVE_Shrt_V_F], info);

            }else{

                TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_TWELVE_Shrt_V_F].validate();

                Tooltip info = new Tooltip ("When overcurrent has been present for as long as the overcurrent delay, the system will stop and will only allow movement when the current is back within the allowed range.");

                info.setPrefWidth(300);

                info.setWrapText(true);

                Tooltip.install(TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_TWELVE_Shrt_V_F], info);

            }

        });

    }


    /**
     * Apply validation regex to TextField: ResetTypminlength
     */
    private static void TextFieldValidation_Pt_showRange_ResetTypMinLength_M(){

        // For the 65535 limit, the branches are 65535, one to four digits, [0-5] followed by four
        // digits, 6[0-4] followed by three, 65[0-4] followed by two, 655[0-2] followed by one, and
        // 6553[0-4]. 65536 matches none of them.
        TextFieldValidation_Pt_ResetTypminlengthvalidator_RegVal_V.setRegexPattern(TextFieldValidation_Pt_createRegexPattern_M(TextFieldValidation_Pb_minValueZero_Fl_V_F, TextFieldValidation_Pb_ResetTypminlength_maxVal_Int_V_F));

        TextFieldValidation_Pt_ResetTypminlengthvalidator_RegVal_V.setMessage("[0 ... 65535]");

        TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_THIRTEEN_Shrt_V_F].focusedProperty().addListener((ov, oldV, newV) -> {
            if (!newV) {	 //outfocused

                float val =	DataConversion.DataConversion_Pb_StringtoFloat_Float_M(DataConversion.DataConversion_Pb_DecimalReplace_Stg_M(TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_THIRTEEN_Shrt_V_F].getText()));

                // Math.round returns an int, so values up to 65535 keep their full precision in
                // the written text.
                TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_THIRTEEN_Shrt_V_F].setText(DataConversion.DataConversion_Pb_InttoString_Stg_M(Math.round(val)));	//rounding to the nearest integer

                // Validates the rounded text against 0 to 65535.
                TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_THIRTEEN_Shrt_V_F].validate();

                Tooltip info = new Tooltip ("When starting from first end stop, a certain distance can be defined, during which a block caused by a strong resistance shall not be recognized as the second end stop.");

                info.setPrefWidth(300);

                info.setWrapText(true);

                Tooltip.install(TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_THIRTEEN_Shrt_V_F], info);

            }else{

                TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_THIRTEEN_Shrt_V_F].validate();

                Tooltip info = new Tooltip ("When starting from first end stop, a certain distance can be defined, during which a block caused by a strong resistance shall not be recognized as the second end stop.");

                info.setPrefWidth(300);

                info.setWrapText(true);

                Tooltip.install(TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_THIRTEEN_Shrt_V_F], info);

            }

        });

    }


    /**
     * Round the value of TextField: Memory Position and show its offset range on focus
     */

    private static void TextFieldValidation_Pt_showRange_MemoryPosition_M(){

        // Index 14 gets no pattern here. Its listener rounds the text on focus loss and shows an
        // offset range on focus gain.
        TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_FOURTEEN_Shrt_V_F].focusedProperty().addListener((ov, oldV, newV) -> {
            if (!newV) {	 //out focused

                // Parses the entered position after decimal replacement.
                float val =	DataConversion.DataConversion_Pb_StringtoFloat_Float_M(DataConversion.DataConversion_Pb_DecimalReplace_Stg_M(TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_FOURTEEN_Shrt_V_F].getText()));

                // Rounds to a whole number, for example 120.4 to 120. Unlike the other fields, no
                // validate() call follows.
                TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_FOURTEEN_Shrt_V_F].setText(DataConversion.DataConversion_Pb_InttoString_Stg_M(Math.round(val)));	//rounding to the nearest integer

                Tooltip info = new Tooltip ("The ECU allows for one position value to be stored.");

                info.setPrefWidth(300);

                info.setWrapText(true);

                Tooltip.install(TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_FOURTEEN_Shrt_V_F], info);

            }else{

                // When the min position status is "---", the label update is skipped and the label
                // keeps its previous text.
                if(!VirtualHmi.VirtualHmi_Pb_Minpositionstatus_Stg_V.equals("---")){

                    // Both end positions are parsed as int from VirtualHmi's status strings at the
                    // moment focus is gained.
                    int minposition = DataConversion.DataConversion_Pb_StringtoInt_Int_M(VirtualHmi.VirtualHmi_Pb_Minpositionstatus_Stg_V);

                    int maxposition = DataConversion.DataConversion_Pb_StringtoInt_Int_M(VirtualHmi.VirtualHmi_Pb_Maxpositionstatus_Stg_V);

                    // The lower offset is always 0, since minposition is subtracted from itself.
                    String minpos_offset = DataConversion.DataConversion_Pb_InttoString_Stg_M(minposition - minposition);

                    // Span between the end positions. For example, min 120 and max 980 give 860.
                    String maxpos_offset = DataConversion.DataConversion_Pb_InttoString_Stg_M(maxposition - minposition);

                    // For that example the label reads "[0 ... 860]".
                    TextFieldValidation_Pt_Lbl.setText("["+minpos_offset + " ... " + maxpos_offset + "]");

                }

                // The tooltip is installed in this branch whether or not the label was updated.
                Tooltip info = new Tooltip ("The ECU allows for one position value to be stored.");

                info.setPrefWidth(300);

                info.setWrapText(true);

                Tooltip.install(TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_FOURTEEN_Shrt_V_F], info);

            }

        });

    }


    /**
     * Apply validation regex to TextField: PositionDeltaUp
     */
    private static void TextFieldValidation_Pt_showRange_PositionDeltaUp_M(){

        // Index 15 uses the public 255 limit, so its pattern matches the one traced for index 11.
        TextFieldValidation_Pt_PositionDeltaUpvalidator_RegVal_V.setRegexPattern(TextFieldValidation_Pt_createRegexPattern_M(TextFieldValidation_Pb_minValueZero_Fl_V_F, TextFieldValidation_Pb_PositionDeltaUp_maxVal_Shrt_V_F));

        TextFieldValidation_Pt_PositionDeltaUpvalidator_RegVal_V.setMessage("[0 ... 255]");

        TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_FIFTEEN_Shrt_V_F].focusedProperty().addListener((ov, oldV, newV) -> {
            if (!newV) {	 //outfocused

                float val =	DataConversion.DataConversion_Pb_StringtoFloat_Float_M(DataConversion.DataConversion_Pb_DecimalReplace_Stg_M(TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_FIFTEEN_Shrt_V_F].getText()));

                // Rounds before validating. For example, 254.6 becomes 255 and passes.
                TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_FIFTEEN_Shrt_V_F].setText(DataConversion.DataConversion_Pb_InttoString_Stg_M(Math.round(val)));	//rounding to the nearest integer

                // Validates the rounded text against 0 to 255.
                TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_FIFTEEN_Shrt_V_F].validate();

                Tooltip info = new Tooltip ("The system will be stopped ahead of reaching the end positions at the position Delta Soft Stop - Hard Stop. This prevents the system from being abraised.");

                info.setPrefWidth(300);

                info.setWrapText(true);

                Tooltip.install(TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_FIFTEEN_Shrt_V_F], info);

            }else{

                TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_FIFTEEN_Shrt_V_F].validate();

                Tooltip info = new Tooltip ("The system will be stopped ahead of reaching the end positions at the position Delta Soft Stop - Hard Stop. This prevents the system from being abraised.");

                info.setPrefWidth(300);

                info.setWrapText(true);

                Tooltip.install(TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_FIFTEEN_Shrt_V_F], info);

            }

        });

    }


    /**
     * Apply validation regex to TextField: PositionDeltaDn
     */
    private static void TextFieldValidation_Pt_showRange_PositionDeltaDn_M(){

        // Index 16 uses its own public 255 limit. Its tooltip text is the same as index 15.
        TextFieldValidation_Pt_PositionDeltaDnvalidator_RegVal_V.setRegexPattern(TextFieldValidation_Pt_createRegexPattern_M(TextFieldValidation_Pb_minValueZero_Fl_V_F, TextFieldValidation_Pb_PositionDeltaDn_maxVal_Shrt_V_F));

        TextFieldValidation_Pt_PositionDeltaDnvalidator_RegVal_V.setMessage("[0 ... 255]");

        TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_SIXTEEN_Shrt_V_F].focusedProperty().addListener((ov, oldV, newV) -> {
            if (!newV) {	 //outfocused

                float val =	DataConversion.DataConversion_Pb_StringtoFloat_Float_M(DataConversion.DataConversion_Pb_DecimalReplace_Stg_M(TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_SIXTEEN_Shrt_V_F].getText()));

                // Rounds the entry half up, so 255.5 becomes 256, which then fails.
                TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_SIXTEEN_Shrt_V_F].setText(DataConversion.DataConversion_Pb_InttoString_Stg_M(Math.round(val)));	//rounding to the nearest integer

                TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_SIXTEEN_Shrt_V_F].validate();

                Tooltip info = new Tooltip ("The system will be stopped ahead of reaching the end positions at the position Delta Soft Stop - Hard Stop. This prevents the system from being abraised.");

                info.setPrefWidth(300);

                info.setWrapText(true);

                Tooltip.install(TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_SIXTEEN_Shrt_V_F], info);

            }else{

                TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_SIXTEEN_Shrt_V_F].validate();

                Tooltip info = new Tooltip ("The system will be stopped ahead of reaching the end positions at the position Delta Soft Stop - Hard Stop. This prevents the system from being abraised.");

                info.setPrefWidth(300);

                info.setWrapText(true);

                Tooltip.install(TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_SIXTEEN_Shrt_V_F], info);

            }

        });

    }



    /**
     * Apply validation regex to TextField: ResetTyp2length
     */
    private static void TextFieldValidation_Pt_showRange_ResetTyp2Length_M(){

        // Index 17 uses the public 65535 limit. Its pattern equals the one built for index 13.
        TextFieldValidation_Pt_ResetTyp2lengthvalidator_RegVal_V.setRegexPattern(TextFieldValidation_Pt_createRegexPattern_M(TextFieldValidation_Pb_minValueZero_Fl_V_F, TextFieldValidation_Pb_ResetTyp2length_maxVal_Int_V_F));

        TextFieldValidation_Pt_ResetTyp2lengthvalidator_RegVal_V.setMessage("[0 ... 65535]");

        TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_SEVENTEEN_Shrt_V_F].focusedProperty().addListener((ov, oldV, newV) -> {
            if (!newV) {	 //outfocused

                float val =	DataConversion.DataConversion_Pb_StringtoFloat_Float_M(DataConversion.DataConversion_Pb_DecimalReplace_Stg_M(TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_SEVENTEEN_Shrt_V_F].getText()));

                // Rounds to a whole number before the 0 to 65535 check.
                TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_SEVENTEEN_Shrt_V_F].setText(DataConversion.DataConversion_Pb_InttoString_Stg_M(Math.round(val)));	//rounding to the nearest integer

                // Checks the rounded pulse count. 65536 matches no branch.
                TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_SEVENTEEN_Shrt_V_F].validate();

                Tooltip info = new Tooltip ("If Reset Type 2 is selected, the total length must be specified in motor pulses.");

                info.setPrefWidth(300);

                info.setWrapText(true);

                Tooltip.install(TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_SEVENTEEN_Shrt_V_F], info);

            }else{

                TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_SEVENTEEN_Shrt_V_F].validate();

                Tooltip info = new Tooltip ("If Reset Type 2 is selected, the total length must be specified in motor pulses.");

                info.setPrefWidth(300);

                info.setWrapText(true);

                Tooltip.install(TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_SEVENTEEN_Shrt_V_F], info);

            }

        });

    }


    /**
     * Apply validation regex to TextField: ResetTyp3length
     */
    private static void TextFieldValidation_Pt_showRange_ResetTyp3Length_M(){

        // Index 18 uses the public 65535 limit and the same pattern as index 17.
        TextFieldValidation_Pt_ResetTyp3lengthvalidator_RegVal_V.setRegexPattern(TextFieldValidation_Pt_createRegexPattern_M(TextFieldValidation_Pb_minValueZero_Fl_V_F, TextFieldValidation_Pb_ResetTyp3length_maxVal_Int_V_F));

        TextFieldValidation_Pt_ResetTyp3lengthvalidator_RegVal_V.setMessage("[0 ... 65535]");

        // Last listener in index order. It reads index 18 of the static array when focus changes.
        TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_EIGHTEEN_Shrt_V_F].focusedProperty().addListener((ov, oldV, newV) -> {
            if (!newV) {	 //outfocused

                float val =	DataConversion.DataConversion_Pb_StringtoFloat_Float_M(DataConversion.DataConversion_Pb_DecimalReplace_Stg_M(TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_EIGHTEEN_Shrt_V_F].getText()));

                // Rounds half up, so 65534.5 becomes 65535 and passes.
                TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_EIGHTEEN_Shrt_V_F].setText(DataConversion.DataConversion_Pb_InttoString_Stg_M(Math.round(val)));	//rounding to the nearest integer

                // Validates the rounded text against 0 to 65535.
                TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_EIGHTEEN_Shrt_V_F].validate();

                Tooltip info = new Tooltip ("If Reset Type 3 is selected, the total length must be specified in motor pulses.");

                info.setPrefWidth(300);

                info.setWrapText(true);

                Tooltip.install(TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_EIGHTEEN_Shrt_V_F], info);

            }else{

                // Focus gained. The current text is validated with no rounding.
                TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_EIGHTEEN_Shrt_V_F].validate();

                Tooltip info = new Tooltip ("If Reset Type 3 is selected, the total length must be specified in motor pulses.");

                info.setPrefWidth(300);

                info.setWrapText(true);

                Tooltip.install(TextFieldValidation_Pt_JFXTFld_a[TextFieldValidation_Pt_EIGHTEEN_Shrt_V_F], info);

            }

        });

    }

}
