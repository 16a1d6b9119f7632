/*
 * Attaches explanatory tooltips, 300 pixels wide with wrapping, to the parameterization controls.
 * The text fields come from the static array in GenerateParameters, which is read once when this
 * class is initialized. The constructor stores the first check box and the first combo box, then
 * installs every tooltip in one pass. Each text-field method targets a fixed index, and together
 * they use each index from 0 to 18 once, so the array must hold at least 19 fields. Several fields
 * share identical wording, such as the CW and CCW voltage limits.
 */
package parameterization;

import com.jfoenix.controls.JFXCheckBox;
import com.jfoenix.controls.JFXComboBox;
import com.jfoenix.controls.JFXTextField;

import javafx.scene.control.Tooltip;

public class ParameterInfo {

    /**
     * Read from GenerateParameters when this class is first initialized, so that array must
     * already be filled by then. A later reassignment of the GenerateParameters field is not seen
     * here, and a null array makes the first install throw.
     */
    private static JFXTextField[] ParameterInfo_Pt_Parameters_JFXTFld_V_a = GenerateParameters.GenerateParameters_Pd_Parameters_JFXTFld_V_a;
    /**
     * Null until the constructor runs; only element 0 of the passed array is kept.
     */
    private static JFXCheckBox ParameterInfo_Pt_JFXChkBox_V = null;
    private static JFXComboBox ParameterInfo_Pt_JFXCmBox_V = null;

    /**
     * Attaches the tooltips to the parameter fields, the anti-pinch check box and
     * the reset type combo box
     * 
     * @param ParameterInfo_Pt_Param_JFXChkBox_a
     * @param ParameterInfo_Pt_Param_JFXCmBox_a
     */
    public ParameterInfo(JFXCheckBox[] ParameterInfo_Pt_Param_JFXChkBox_a,
            JFXComboBox[] ParameterInfo_Pt_Param_JFXCmBox_a) {

        // Only the first element is taken; an empty array throws ArrayIndexOutOfBoundsException
        // here, before any tooltip is installed.
        ParameterInfo_Pt_JFXChkBox_V = ParameterInfo_Pt_Param_JFXChkBox_a[0];
        ParameterInfo_Pt_JFXCmBox_V = ParameterInfo_Pt_Param_JFXCmBox_a[0];

        // Installs every tooltip immediately, so all target controls must already exist when this
        // class is constructed.
        ParameterInfo_Pt_showTooltips_M();
    }

    /**
     * The function to attach the tooltip to the parameters displayed in
     * parameterization
     */
    private static void ParameterInfo_Pt_showTooltips_M() {
        // Each call installs on a different node, so their order has no effect. The text-field
        // calls cover indices 0 to 12, then 14 to 16, then 13, 17 and 18, which are the
        // reset-length fields.
        ParameterInfo_Pt_UndervoltageCW_Tooltip_M();
        ParameterInfo_Pt_OverVoltageCW_Tooltip_M();
        ParameterInfo_Pt_UnderVoltageCCW_Tooltip_M();
        ParameterInfo_Pt_OverVoltageCCW_Tooltip_M();
        ParameterInfo_Pt_OverCurrentThreshold_Tooltip_M();
        ParameterInfo_Pt_BlockCurrentThreshold_Tooltip_M();
        ParameterInfo_Pt_MaxInrushCurrent_Tooltip_M();
        ParameterInfo_Pt_MotorStartDuration_Tooltip_M();
        ParameterInfo_Pt_InrushOverCurrentDelay_Tooltip_M();
        ParameterInfo_Pt_StallTimeout_Tooltip_M();
        ParameterInfo_Pt_RunoutDur_Tooltip_M();
        ParameterInfo_Pt_Maxmovedur_Tooltip_M();
        ParameterInfo_Pt_OverCurrentDelay_Tooltip_M();
        ParameterInfo_Pt_MemoryPosition_Tooltip_M();
        ParameterInfo_Pt_PositionDeltaUp_Tooltip_M();
        ParameterInfo_Pt_PositionDeltaDn_Tooltip_M();
        ParameterInfo_Pt_ResetTyp1minLength_Tooltip_M();
        ParameterInfo_Pt_ResetTyp2Length_Tooltip_M();
        ParameterInfo_Pt_ResetTyp3Length_Tooltip_M();
        // These last two install on the stored check box and combo box, which the constructor sets
        // just before this pass.
        ParameterInfo_Pt_AntiPinchAlgo_Tooltip_M();
        ParameterInfo_Pt_ResetTypComboBox_Tooltip_M();
    }

    /**
     * The function to display the tooltip information
     */
    private static void ParameterInfo_Pt_UndervoltageCW_Tooltip_M() {
        // Each control gets its own new Tooltip instance, with the same width and wrap settings as
        // all the others.
        Tooltip tip = new Tooltip(
                "Upon undercutting the undervoltage for as long as 50 ms the system will stop and will only allow movement when the voltage is back within the allowed range.");
        // A preferred width of 300 with wrapping turned on breaks long texts into several lines
        // instead of one wide line.
        tip.setPrefWidth(300.0);
        tip.setWrapText(true);
        // Index 0; the field at index 2 gets the same text.
        Tooltip.install(ParameterInfo_Pt_Parameters_JFXTFld_V_a[0],
                tip);
    }

    private static void ParameterInfo_Pt_OverVoltageCW_Tooltip_M() {
        Tooltip tip = new Tooltip(
                "Upon exceeding the overvoltage for as long as 50 ms the system will stop and will only allow movement when the voltage is back within the allowed range.");
        tip.setPrefWidth(300.0);
        tip.setWrapText(true);
        // Index 1; the field at index 3 gets the same text.
        Tooltip.install(ParameterInfo_Pt_Parameters_JFXTFld_V_a[1],
                tip);
    }

    private static void ParameterInfo_Pt_UnderVoltageCCW_Tooltip_M() {
        Tooltip tip = new Tooltip(
                "Upon undercutting the undervoltage for as long as 50 ms the system will stop and will only allow movement when the voltage is back within the allowed range.");
        tip.setPrefWidth(300.0);
        tip.setWrapText(true);
        // Index 2, with the same wording as index 0.
        Tooltip.install(
                ParameterInfo_Pt_Parameters_JFXTFld_V_a[2],
                tip);
    }

    private static void ParameterInfo_Pt_OverVoltageCCW_Tooltip_M() {
        Tooltip tip = new Tooltip(
                "Upon exceeding the overvoltage for as long as 50 ms the system will stop and will only allow movement when the voltage is back within the allowed range.");
        tip.setPrefWidth(300.0);
        tip.setWrapText(true);
        // Index 3, with the same wording as index 1.
        Tooltip.install(
                ParameterInfo_Pt_Parameters_JFXTFld_V_a[3],
                tip);
    }

    private static void ParameterInfo_Pt_OverCurrentThreshold_Tooltip_M() {
        Tooltip tip = new Tooltip(
                "When overcurrent has been present for as long as the overcurrent delay, the system will stop and will only allow movement when the current is back within the allowed range.");
        tip.setPrefWidth(300.0);
        tip.setWrapText(true);
        // Index 4; index 12 gets this identical sentence, which ties the threshold to its delay.
        Tooltip.install(
                ParameterInfo_Pt_Parameters_JFXTFld_V_a[4],
                tip);
    }

    private static void ParameterInfo_Pt_BlockCurrentThreshold_Tooltip_M() {
        Tooltip tip = new Tooltip(
                "When block current has been present for as long as the stall timeout, the system will reverse and drive back to the other end position.");
        tip.setPrefWidth(300.0);
        tip.setWrapText(true);
        // Index 5; this text refers to the stall timeout, whose tooltip is at index 9.
        Tooltip.install(
                ParameterInfo_Pt_Parameters_JFXTFld_V_a[5],
                tip);
    }

    private static void ParameterInfo_Pt_MaxInrushCurrent_Tooltip_M() {
        Tooltip tip = new Tooltip(
                "For the span of the inrush overcurrent delay, the system will stop upon exceeding the maximum inrush current and will only allow movement when the current is back within the allowed range.");
        tip.setPrefWidth(300.0);
        tip.setWrapText(true);
        // Index 6; index 8 shares this text.
        Tooltip.install(
                ParameterInfo_Pt_Parameters_JFXTFld_V_a[6],
                tip);
    }

    private static void ParameterInfo_Pt_MotorStartDuration_Tooltip_M() {
        Tooltip tip = new Tooltip(
                "During the motor start duration the hall signals will not be monitored.");
        tip.setPrefWidth(300.0);
        tip.setWrapText(true);
        // Index 7.
        Tooltip.install(
                ParameterInfo_Pt_Parameters_JFXTFld_V_a[7],
                tip);
    }

    private static void ParameterInfo_Pt_InrushOverCurrentDelay_Tooltip_M() {
        Tooltip tip = new Tooltip(
                "For the span of the inrush overcurrent delay, the system will stop upon exceeding the maximum inrush current and will only allow movement when the current is back within the allowed range.");
        tip.setPrefWidth(300.0);
        tip.setWrapText(true);
        // Index 8, with the same wording as index 6.
        Tooltip.install(
                ParameterInfo_Pt_Parameters_JFXTFld_V_a[8],
                tip);
    }

    private static void ParameterInfo_Pt_StallTimeout_Tooltip_M() {
        Tooltip tip = new Tooltip(
                "If there is no hall signal for the duration of the stall timeout, the ECU will stop sending the movement command and send an error (Sensor Fault) to the master ECU. If the block current value is exceeded during this time, this will be recognized as a block.");
        tip.setPrefWidth(300.0);
        tip.setWrapText(true);
        // Index 9; its text refers back to the block current at index 5.
        Tooltip.install(
                ParameterInfo_Pt_Parameters_JFXTFld_V_a[9],
                tip);
    }

    private static void ParameterInfo_Pt_RunoutDur_Tooltip_M() {
        Tooltip tip = new Tooltip(
                "If there is no hall signal for as long as the runout duration, the motor is considered stopped.");
        tip.setPrefWidth(300.0);
        tip.setWrapText(true);
        // Index 10.
        Tooltip.install(
                ParameterInfo_Pt_Parameters_JFXTFld_V_a[10],
                tip);
    }

    private static void ParameterInfo_Pt_Maxmovedur_Tooltip_M() {
        Tooltip tip = new Tooltip(
                "If the ECU gets movement commands for longer than the maximum movement duration, the system will stop.");
        tip.setPrefWidth(300.0);
        tip.setWrapText(true);
        // Index 11.
        Tooltip.install(
                ParameterInfo_Pt_Parameters_JFXTFld_V_a[11],
                tip);
    }

    private static void ParameterInfo_Pt_OverCurrentDelay_Tooltip_M() {
        Tooltip tip = new Tooltip(
                "When overcurrent has been present for as long as the overcurrent delay, the system will stop and will only allow movement when the current is back within the allowed range.");
        tip.setPrefWidth(300.0);
        tip.setWrapText(true);
        // Index 12, with the same text as index 4.
        Tooltip.install(
                ParameterInfo_Pt_Parameters_JFXTFld_V_a[12],
                tip);
    }

    private static void ParameterInfo_Pt_MemoryPosition_Tooltip_M() {
        Tooltip tip = new Tooltip(
                "The ECU allows for one position value to be stored.");
        tip.setPrefWidth(300.0);
        tip.setWrapText(true);
        // Index 14; index 13 is skipped in this run and handled by the reset type 1 method.
        Tooltip.install(
                ParameterInfo_Pt_Parameters_JFXTFld_V_a[14],
                tip);
    }

    private static void ParameterInfo_Pt_PositionDeltaUp_Tooltip_M() {
        Tooltip tip = new Tooltip(
                "The system will be stopped ahead of reaching the end positions at the position Delta Soft Stop - Hard Stop. This prevents the system from being abraised.");
        tip.setPrefWidth(300.0);
        tip.setWrapText(true);
        // Index 15; index 16 gets the same text.
        Tooltip.install(
                ParameterInfo_Pt_Parameters_JFXTFld_V_a[15],
                tip);
    }

    private static void ParameterInfo_Pt_PositionDeltaDn_Tooltip_M() {
        Tooltip tip = new Tooltip(
                "The system will be stopped ahead of reaching the end positions at the position Delta Soft Stop - Hard Stop. This prevents the system from being abraised.");
        tip.setPrefWidth(300.0);
        tip.setWrapText(true);
        // Index 16, with the same wording as index 15.
        Tooltip.install(
                ParameterInfo_Pt_Parameters_JFXTFld_V_a[16],
                tip);
    }

    private static void ParameterInfo_Pt_ResetTypComboBox_Tooltip_M() {
        Tooltip tip = new Tooltip(
                "Reset Type 1: driving to both end positions, Reset Type 2 and 3: driving to one end position and specifying the total length");
        tip.setPrefWidth(300.0);
        tip.setWrapText(true);
        // Installed on the stored combo box, not on a text field; its text covers all three reset
        // types, whose length fields are at indices 13, 17 and 18.
        Tooltip.install(ParameterInfo_Pt_JFXCmBox_V, tip);
    }

    private static void ParameterInfo_Pt_ResetTyp1minLength_Tooltip_M() {
        Tooltip tip = new Tooltip(
                "When starting from first end stop, a certain distance can be defined, during which a block caused by a strong resistance shall not be recognized as the second end stop.");
        tip.setPrefWidth(300.0);
        tip.setWrapText(true);
        // Index 13 is the field that ManageButtons_Pb_DisableButton_M leaves enabled when reset
        // type 1 is selected.
        Tooltip.install(
                ParameterInfo_Pt_Parameters_JFXTFld_V_a[13],
                tip);
    }

    private static void ParameterInfo_Pt_ResetTyp2Length_Tooltip_M() {
        Tooltip tip = new Tooltip(
                "If Reset Type 2 is selected, the total length must be specified in motor pulses.");
        tip.setPrefWidth(300.0);
        tip.setWrapText(true);
        // Index 17, left enabled by the disable method when reset type 2 is selected.
        Tooltip.install(
                ParameterInfo_Pt_Parameters_JFXTFld_V_a[17],
                tip);
    }

    private static void ParameterInfo_Pt_ResetTyp3Length_Tooltip_M() {
        Tooltip tip = new Tooltip(
                "If Reset Type 3 is selected, the total length must be specified in motor pulses.");
        tip.setPrefWidth(300.0);
        tip.setWrapText(true);
        // Index 18, the highest index used here, left enabled when reset type 3 is selected.
        Tooltip.install(
                ParameterInfo_Pt_Parameters_JFXTFld_V_a[18],
                tip);
    }

    private static void ParameterInfo_Pt_AntiPinchAlgo_Tooltip_M() {
        Tooltip tip = new Tooltip(
                "The anti-pinch algorithm will detect an obstacle and reverse. This feature is available at surcharge.");
        tip.setPrefWidth(300.0);
        tip.setWrapText(true);
        // Installed on the stored check box, which is element 0 of the array passed to the
        // constructor.
        Tooltip.install(ParameterInfo_Pt_JFXChkBox_V, tip);
    }

}
