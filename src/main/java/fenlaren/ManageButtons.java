/*
 * Keeps the HMI and parameterization controls in static fields so that any page can enable or
 * disable them in one call, and switches between a horizontal and a vertical button layout. The
 * constructor must run first: it stores every control reference, registers the layout toggle
 * listener and then shows the vertical pane. ManageButtons_Pb_DisableButton_M then reads those
 * shared arrays and the reset-type flags of Parameterization, so calling it before construction
 * throws a NullPointerException on the null arrays. A later construction replaces the stored
 * references for every caller.
 */
package fenlaren;

import com.jfoenix.controls.JFXButton;
import com.jfoenix.controls.JFXCheckBox;
import com.jfoenix.controls.JFXComboBox;
import com.jfoenix.controls.JFXTextField;
import com.jfoenix.controls.JFXToggleButton;

import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.StackPane;
import javafx.scene.paint.Color;

import parameterization.Parameterization;

public class ManageButtons {

    /**
     * Each array stays null until the constructor runs; the disable method walks all six, so none
     * may be null or hold null elements when it is called.
     */
    private static JFXButton[] ManageButtons_Pt_Hmi_JFXBtn_a_V = null;
    private static Button[] ManageButtons_Pt_Hmi_Btn_a_V = null;
    private static JFXButton[] ManageButtons_Pt_Parameterization_Btn_a_V = null;
    private static JFXTextField[] ManageButtons_Pt_Parameterization_JFXTextField_a_V = null;
    private static JFXCheckBox[] ManageButtons_Pt_Parameterization_JFXCheckBox_a_V = null;
    private static JFXComboBox[] ManageButtons_Pt_Parameterization_JFXCmBox_a_V = null;

    /**
     * Only one of these two panes is visible at a time: the vertical one at start-up, and after
     * that whichever one the toggle selects.
     */
    private static BorderPane ManageButtons_Pt_horizontal_BdPn_V;
    private static BorderPane ManageButtons_Pt_vertical_BdPn_V;
    /**
     * The listener registered on this toggle drives the pane visibility and the colors of the two
     * labels below.
     */
    private static JFXToggleButton ManageButtons_Pt_ConfigBtn_JFXTgleBtn_V;
    private static Label ManageButtons_Pt_ConfigBtn_vertical_Lbl_V;
    private static Label ManageButtons_Pt_ConfigBtn_horizontal_Lbl_V;

    /**
     * Start index shared by all the loops in the disable method.
     */
    private static final short ManageButtons_Pt_InitVal0_Shrt_V_F = 0;

    //Color
    private static final Color ManageButtons_Pt_fxPrimaryText_Color_V_F = Color.web("0xe0e0e0");
    /**
     * The label of the chosen alignment gets this color and the other label gets the primary text
     * color; the listener swaps them on every change.
     */
    private static final Color ManageButtons_Pt_fxSecondary_Color_V_F = Color.web("0xFF5722");

    /**
     * The function initializes the JFX Buttons used in all pages of both Virtual
     * HMI and parameterization of the user interface
     * 
     * @param ManageButtons_Pt_VirtualHmi_Btn_a
     * @param ManageButtons_Pt_VirtualHmi_JFXBtn_a
     * @param ManageButtons_Pt_Param_Btn_a
     * @param ManageButtons_Pt_Diagnose_StackPn
     * @param ManageButtons_Pt_Diagnosis_JFXBtn_a
     * @param ManageButtons_Pt_Diagnosis_JFXTBtn_a
     */
    public ManageButtons(Button[] ManageButtons_Pt_VirtualHmi_Btn_a,
            JFXButton[] ManageButtons_Pt_VirtualHmi_JFXBtn_a, JFXButton[] ManageButtons_Pt_Param_Btn_a,
            StackPane ManageButtons_Pt_Diagnose_StackPn, JFXButton[] ManageButtons_Pt_Diagnosis_JFXBtn_a,
            JFXToggleButton[] ManageButtons_Pt_Diagnosis_JFXTBtn_a, BorderPane ManageButtons_Pt_horizontal_BorderPn,
            BorderPane ManageButtons_Pt_vertical_BorderPn, JFXToggleButton ManageButtons_Pt_ConfigBtn_JFXTgleBtn,
            Label ManageButtons_Pt_ConfigBtn_vertical_Lbl, Label ManageButtons_Pt_ConfigBtn_horizontal_Lbl,
            JFXComboBox[] ManageButtons_Pt_Param_JFXCmBox_a, JFXCheckBox[] ManageButtons_Pt_Param_JFXChkBox_a,
            JFXTextField[] ManageButtons_Pt_Param_JFXTFld_a) {

        /*
         * The controls are kept in static fields, so they can be enabled or
         * disabled from any page of the application
         */
        ManageButtons_Pt_Hmi_JFXBtn_a_V = ManageButtons_Pt_VirtualHmi_JFXBtn_a;
        ManageButtons_Pt_Hmi_Btn_a_V = ManageButtons_Pt_VirtualHmi_Btn_a;

        ManageButtons_Pt_Parameterization_JFXTextField_a_V = ManageButtons_Pt_Param_JFXTFld_a;
        ManageButtons_Pt_Parameterization_JFXCheckBox_a_V = ManageButtons_Pt_Param_JFXChkBox_a;
        ManageButtons_Pt_Parameterization_JFXCmBox_a_V = ManageButtons_Pt_Param_JFXCmBox_a;
        ManageButtons_Pt_Parameterization_Btn_a_V = ManageButtons_Pt_Param_Btn_a;

        ManageButtons_Pt_horizontal_BdPn_V = ManageButtons_Pt_horizontal_BorderPn;
        ManageButtons_Pt_vertical_BdPn_V = ManageButtons_Pt_vertical_BorderPn;
        ManageButtons_Pt_ConfigBtn_JFXTgleBtn_V = ManageButtons_Pt_ConfigBtn_JFXTgleBtn;
        ManageButtons_Pt_ConfigBtn_vertical_Lbl_V = ManageButtons_Pt_ConfigBtn_vertical_Lbl;
        ManageButtons_Pt_ConfigBtn_horizontal_Lbl_V = ManageButtons_Pt_ConfigBtn_horizontal_Lbl;

        // The listener is registered before the initial layout is set, but it only reacts to later
        // changes of the toggle's selected state, so the start-up layout comes from the next call
        // and not from the listener.
        ManageButtons_Pt_ConfigButtonAlignment_M();
        // Shows the vertical pane and hides the horizontal one whatever the toggle's current state
        // is; label colors are not set here.
        ManageButtons_Pt_InitializeButtonAlignment_M();
    }

    /**
     * Sets every stored HMI and parameterization control to the given disabled state, then
     * overrides the three reset-length text fields from the Parameterization flags. The flags are
     * checked in the order type 1, 2, 3, and only the first true one applies; if none is true, the
     * three fields keep status. This override runs for both values of status. Example: status true
     * with only type 2 set leaves every control disabled except text field 17, which ends up
     * enabled.
     */
    public static void ManageButtons_Pb_DisableButton_M(boolean status) {
        for (short num = ManageButtons_Pt_InitVal0_Shrt_V_F; num < ManageButtons_Pt_Hmi_JFXBtn_a_V.length; num++) {
            ManageButtons_Pt_Hmi_JFXBtn_a_V[num].setDisable(status);
        }

        for (short num = ManageButtons_Pt_InitVal0_Shrt_V_F; num < ManageButtons_Pt_Hmi_Btn_a_V.length; num++) {
            ManageButtons_Pt_Hmi_Btn_a_V[num].setDisable(status);
        }

        for (short num = ManageButtons_Pt_InitVal0_Shrt_V_F; num < ManageButtons_Pt_Parameterization_Btn_a_V.length; num++) {
            ManageButtons_Pt_Parameterization_Btn_a_V[num].setDisable(status);
        }

        for (short num = ManageButtons_Pt_InitVal0_Shrt_V_F; num < ManageButtons_Pt_Parameterization_JFXTextField_a_V.length; num++) {
            ManageButtons_Pt_Parameterization_JFXTextField_a_V[num].setDisable(status);
        }

        for (short num = ManageButtons_Pt_InitVal0_Shrt_V_F; num < ManageButtons_Pt_Parameterization_JFXCheckBox_a_V.length; num++) {
            ManageButtons_Pt_Parameterization_JFXCheckBox_a_V[num].setDisable(status);
        }

        for (short num = ManageButtons_Pt_InitVal0_Shrt_V_F; num < ManageButtons_Pt_Parameterization_JFXCmBox_a_V.length; num++) {
            ManageButtons_Pt_Parameterization_JFXCmBox_a_V[num].setDisable(status);
        }

        // Only the length field belonging to the selected reset type stays editable
        if (Parameterization.Parameterization_Pb_ResetTyp1_Bol_V) {
            // The text field array needs at least 19 entries because index 18 is used; these same
            // indices 13, 17 and 18 carry the reset-length tooltips in ParameterInfo.
            ManageButtons_Pt_Parameterization_JFXTextField_a_V[13].setDisable(false);
            ManageButtons_Pt_Parameterization_JFXTextField_a_V[17].setDisable(true);
            ManageButtons_Pt_Parameterization_JFXTextField_a_V[18].setDisable(true);
        } else if (Parameterization.Parameterization_Pb_ResetTyp2_Bol_V) {
            ManageButtons_Pt_Parameterization_JFXTextField_a_V[13].setDisable(true);
            ManageButtons_Pt_Parameterization_JFXTextField_a_V[17].setDisable(false);
            ManageButtons_Pt_Parameterization_JFXTextField_a_V[18].setDisable(true);
        } else if (Parameterization.Parameterization_Pb_ResetTyp3_Bol_V) {
            ManageButtons_Pt_Parameterization_JFXTextField_a_V[13].setDisable(true);
            ManageButtons_Pt_Parameterization_JFXTextField_a_V[17].setDisable(true);
            ManageButtons_Pt_Parameterization_JFXTextField_a_V[18].setDisable(false);
        }
    }

    /**
     * when the application intiates, automatically the buttons alignment will be in
     * vertical
     */

    private static void ManageButtons_Pt_InitializeButtonAlignment_M() {
        ManageButtons_Pt_horizontal_BdPn_V.setVisible(false);
        ManageButtons_Pt_vertical_BdPn_V.setVisible(true);
    }

    /**
     * The function switches between the horizontal and vertical button alignment
     * when the toggle button inside parameterization of the gui is pressed
     */
    private static void ManageButtons_Pt_ConfigButtonAlignment_M() {
        // Runs on each change of the toggle's selected state. Selecting it shows the horizontal
        // pane and gives the horizontal label the secondary color; deselecting it shows the
        // vertical pane and gives the vertical label the secondary color.
        ManageButtons_Pt_ConfigBtn_JFXTgleBtn_V.selectedProperty().addListener((observable, oldValue, newValue) -> {
            if (newValue) {
                if (ManageButtons_Pt_ConfigBtn_JFXTgleBtn_V.isSelected()) {
                    ManageButtons_Pt_ConfigBtn_vertical_Lbl_V.setTextFill(ManageButtons_Pt_fxPrimaryText_Color_V_F);
                    ManageButtons_Pt_ConfigBtn_horizontal_Lbl_V.setTextFill(ManageButtons_Pt_fxSecondary_Color_V_F);
                    ManageButtons_Pt_horizontal_BdPn_V.setVisible(true);
                    ManageButtons_Pt_vertical_BdPn_V.setVisible(false);
                }
            } else {
                // Mirror of the selected branch: the vertical layout becomes active again.
                ManageButtons_Pt_ConfigBtn_vertical_Lbl_V.setTextFill(ManageButtons_Pt_fxSecondary_Color_V_F);
                ManageButtons_Pt_ConfigBtn_horizontal_Lbl_V.setTextFill(ManageButtons_Pt_fxPrimaryText_Color_V_F);
                ManageButtons_Pt_horizontal_BdPn_V.setVisible(false);
                ManageButtons_Pt_vertical_BdPn_V.setVisible(true);

            }

        });

    }
}
