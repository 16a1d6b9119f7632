/*
 * Receives the controls that FXMLLoader injects into the @FXML fields, matching each fx:id in
 * UiView.fxml to a field name, and packs them into fixed-size arrays grouped by screen area.
 * Ui.start calls UiController_Pd_ComponentInit_M right after loading, when the injected fields are
 * set. That method fills every array slot and then passes the arrays, plus a few single controls,
 * to InitUi. Last, it creates MonitorConnection. Helpers receive only the arrays, so the index
 * assigned here is what separates one control from another inside an array.
 */
package ui;

import com.jfoenix.controls.JFXButton;
import com.jfoenix.controls.JFXCheckBox;
import com.jfoenix.controls.JFXComboBox;
import com.jfoenix.controls.JFXTextArea;
import com.jfoenix.controls.JFXTextField;
import com.jfoenix.controls.JFXToggleButton;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.fxml.FXML;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.StackPane;

/**
 * This is the UiController class responsible for handling all Ui Controls.
 */

public class UiController {
	/**
	 * Each count sizes exactly one array below. If a count drops below the number of assignments
	 * in UiController_Pd_ComponentInit_M, an ArrayIndexOutOfBoundsException is thrown; if it rises
	 * above, the extra slots stay null.
	 */
	public static final short UiController_Pb_Connect_TotNumTBtn_Shrt_V_F = 1;
	public static final short UiController_Pb_Connect_TotNumLbl_Shrt_V_F = 1;
	/**
	 * The value 19 matches the parameter text fields assigned to indices 0 through 18.
	 */
	public static final short UiController_Pb_Param_TotNumJFXTFld_Shrt_V_F = 19;
	public static final short UiController_Pb_Param_TotNumJFXCmBox_Shrt_V_F = 1;
	public static final short UiController_Pb_Param_TotNumJFXChkBox_Shrt_V_F = 1;
	/**
	 * These counts are private because they only size arrays inside this class.
	 */
	private static final short UiController_Pt_Diagnosis_TotNumLbl_Shrt_V_F = 2;
	private static final short UiController_Pt_Param_TotJFXBtn_Shrt_V_F = 5;
	private static final short UiController_Pt_Diagnosis_TotJFXBtn_Shrt_V_F = 2;
	private static final short UiController_Pt_Diagnosis_TotNumTBtn_Shrt_V_F = 1;
	private static final short UiController_Pt_VirtualHmi_TotNumBtn_Shrt_V_F = 4;
	private static final short UiController_Pt_VirtualHmi_TotNumJFXBtn_Shrt_V_F = 2;
	private static final short UiController_Pt_VirtualHmi_TotNumLbl_Shrt_V_F = 4;
	private static final short UiController_Pt_VirtualHmi_TotNumJFXTxtArea_Shrt_V_F = 1;
	private static final short UiController_Pt_TitleBarBtns_TotJFXBtn_Shrt_V_F = 2;

	/**
	 * Until UiController_Pd_ComponentInit_M runs, every slot in these arrays is null.
	 */
	private JFXToggleButton[] Ui_Pt_Connectionsetting_JFXTBtn_a = new JFXToggleButton[UiController_Pb_Connect_TotNumTBtn_Shrt_V_F];
	private Label[] Ui_Pt_VirtualHmi_Lbl_a = new Label[UiController_Pt_VirtualHmi_TotNumLbl_Shrt_V_F];
	private JFXTextArea[] Ui_Pt_VirtualHmi_JFXTextArea_a = new JFXTextArea[UiController_Pt_VirtualHmi_TotNumJFXTxtArea_Shrt_V_F];
	private JFXButton[] Ui_Pt_VirtualHmi_JFXBtn_a = new JFXButton[UiController_Pt_VirtualHmi_TotNumJFXBtn_Shrt_V_F];
	private Button[] Ui_Pt_VirtualHmi_Btn_a = new Button[UiController_Pt_VirtualHmi_TotNumBtn_Shrt_V_F];
	private JFXTextField[] Ui_Pt_Param_JFXTFld_a = new JFXTextField[UiController_Pb_Param_TotNumJFXTFld_Shrt_V_F];
	private JFXComboBox[] Ui_Pt_Param_JFXCmBox_a = new JFXComboBox[UiController_Pb_Param_TotNumJFXCmBox_Shrt_V_F];
	private JFXCheckBox[] Ui_Pt_Param_JFXChkBox_a = new JFXCheckBox[UiController_Pb_Param_TotNumJFXChkBox_Shrt_V_F];
	private JFXButton[] Ui_Pt_Param_JFXBtn_a = new JFXButton[UiController_Pt_Param_TotJFXBtn_Shrt_V_F];
	private JFXToggleButton[] Ui_Pt_Diagnosis_JFXTBtn_a = new JFXToggleButton[UiController_Pt_Diagnosis_TotNumTBtn_Shrt_V_F];
	private JFXButton[] Ui_Pt_Diagnosis_JFXBtn_a = new JFXButton[UiController_Pt_Diagnosis_TotJFXBtn_Shrt_V_F];
	private JFXButton[] Ui_Pt_TitleBarBtns_JFXBtn_a = new JFXButton[UiController_Pt_TitleBarBtns_TotJFXBtn_Shrt_V_F];
	private Label[] UiController_Pt_Diagnosis_Lbl_a = new Label[UiController_Pt_Diagnosis_TotNumLbl_Shrt_V_F];
	/**
	 * These are the item list for the reset type combo box; its first entry is also set as the
	 * initial value.
	 */
	private ObservableList<String> Resettypes = FXCollections.observableArrayList("Reset Type 1", "Reset Type 2",
			"Reset Type 3");

	// UI components FXML initialization

	@FXML
	private JFXToggleButton UiController_ConnectECU_JFXTgleBtn;

	/**
	 * The up, down, left and right buttons fill Button slots 0 to 3 in that order.
	 */
	@FXML
	private Button UiController_Up_Btn;

	@FXML
	private Button UiController_Down_Btn;

	@FXML
	private Button UiController_Left_Btn;

	@FXML
	private Button UiController_Right_Btn;

	/**
	 * Drive-to-memory-position and Init become the virtual HMI JFXButton slots 0 and 1.
	 */
	@FXML
	private JFXButton UiController_Driv2MemPos_JFXBtn;

	@FXML
	private JFXButton UiController_Init_JFXBtn;

	/**
	 * Minimize and Close fill title bar button slots 0 and 1, which are handed to UiWindowHandling
	 * through InitUi.
	 */
	@FXML
	private JFXButton UiController_Minimize_JFXBtn;

	@FXML
	private JFXButton UiController_Close_JFXBtn;

	/**
	 * This button goes into no array and is passed to InitUi as a single control.
	 */
	@FXML
	private JFXButton UiController_ChangeButtonConfig_Btn;

	/**
	 * These four status labels fill virtual HMI label slots 0 to 3 in declaration order.
	 */
	@FXML
	private Label UiController_CurrentPosD_Lbl;

	@FXML
	private Label UiController_InitStatusD_Lbl;

	@FXML
	private Label UiController_NormStatusD_Lbl;

	@FXML
	private Label UiController_RevStatusD_Lbl;

	/**
	 * This text area is the only entry of its array.
	 */
	@FXML
	private JFXTextArea UiController_ErrorStatusD_JFXTxtArea;

	/**
	 * The nineteen parameter fields from here through UiController_ResetTyp3Length_JFXTFld are
	 * assigned to indices 0 to 18 in declaration order.
	 */
	@FXML
	private JFXTextField UiController_UndervoltageCW_JFXTFld;

	@FXML
	private JFXTextField UiController_OverVoltageCW_JFXTFld;

	@FXML
	private JFXTextField UiController_UnderVoltageCCW_JFXTFld;

	@FXML
	private JFXTextField UiController_OverVoltageCCW_JFXTFld;

	@FXML
	private JFXTextField UiController_OverCurrentThreshold_JFXTFld;

	@FXML
	private JFXTextField UiController_BlockCurrentThreshold_JFXTFld;

	@FXML
	private JFXTextField UiController_MaxInrushCurrent_JFXTFld;

	@FXML
	private JFXTextField UiController_MotorStartDuration_JFXTFld;

	@FXML
	private JFXTextField UiController_InrushOverCurrentDelay_JFXTFld;

	@FXML
	private JFXTextField UiController_StallTimeout_JFXTFld;

	@FXML
	private JFXTextField UiController_RunoutDur_JFXTFld;

	@FXML
	private JFXTextField UiController_Maxmovedur_JFXTFld;

	@FXML
	private JFXTextField UiController_OverCurrentDelay_JFXTFld;

	@FXML
	private JFXTextField UiController_DefaultZeroPos_JFXTFld;

	@FXML
	private JFXTextField UiController_MemoryPosition_JFXTFld;

	@FXML
	private JFXTextField UiController_PositionDeltaUp_JFXTFld;

	@FXML
	private JFXTextField UiController_PositionDeltaDn_JFXTFld;

	@FXML
	private JFXTextField UiController_ResetTyp2Length_JFXTFld;

	@FXML
	private JFXTextField UiController_ResetTyp3Length_JFXTFld;

	/**
	 * The combo box and check box each fill a one-slot array.
	 */
	@FXML
	private JFXComboBox UiController_ResetType_JFXCmbx;

	@FXML
	private JFXCheckBox UiController_ActivateEKS_JFXChkbx;

	/**
	 * The five parameter buttons, from load-from-file through flash, take slots 0 to 4.
	 */
	@FXML
	private JFXButton UiController_LdParametersFromFile_JFXBtn;

	@FXML
	private JFXButton UiController_SaveParameters_JFXBtn;

	@FXML
	private JFXButton UiController_ReadParameters_JFXBtn;

	@FXML
	private JFXButton UiController_SendParameters_JFXBtn;

	@FXML
	private JFXButton UiController_FlashParameters_JFXBtn;

	/**
	 * This pane is passed to InitUi directly, not through an array.
	 */
	@FXML
	private StackPane UiController_Diagnose_StackPn;

	/**
	 * Save-voltage and save-current fill diagnosis button slots 0 and 1, and the record toggle
	 * fills the single diagnosis toggle slot.
	 */
	@FXML
	private JFXButton UiController_SaveVoltage_JFXBtn;

	@FXML
	private JFXButton UiController_SaveCurrent_JFXBtn;

	@FXML
	private JFXToggleButton UiController_RecordData_ToggleBtn;

	/**
	 * The voltage and current display labels fill diagnosis label slots 0 and 1.
	 */
	@FXML
	private Label UiController_DiagnosisVoltageDisplay_Lbl;

	@FXML
	private Label UiController_DiagnosisCurrentDisplay_Lbl;

	@FXML
	private AnchorPane UiController_TitleBar_AnchrPn;

	@FXML
	private StackPane UiController_HmiArrowButn_StackPn;

	/**
	 * The two layout panes and the configuration toggle with its two labels are passed to InitUi
	 * individually.
	 */
	@FXML
	private BorderPane UiController_horizontal_BorderPn;

	@FXML
	private BorderPane UiController_vertical_BorderPn;

	@FXML
	private JFXToggleButton UiController_ConfigBtn_JFXTgleBtn;

	@FXML
	private Label UiController_ConfigBtn_vertical_Lbl;

	@FXML
	private Label UiController_ConfigBtn_horizontal_Lbl;

	/**
	 * This label reaches InitUi as its last argument.
	 */
	@FXML
	private Label UiController_OffsetPosition_Lbl;

	// UI components FXML initialization - end

	protected void UiController_Pd_ComponentInit_M() {
		// Every assignment reads an injected field, so this method must run after FXMLLoader.load.
		// Before that, the arrays would receive nulls.
		Ui_Pt_Connectionsetting_JFXTBtn_a[0] = UiController_ConnectECU_JFXTgleBtn;
		Ui_Pt_VirtualHmi_Btn_a[0] = UiController_Up_Btn;
		Ui_Pt_VirtualHmi_Btn_a[1] = UiController_Down_Btn;
		Ui_Pt_VirtualHmi_Btn_a[2] = UiController_Left_Btn;
		Ui_Pt_VirtualHmi_Btn_a[3] = UiController_Right_Btn;
		Ui_Pt_VirtualHmi_JFXBtn_a[0] = UiController_Driv2MemPos_JFXBtn;
		Ui_Pt_VirtualHmi_JFXBtn_a[1] = UiController_Init_JFXBtn;
		Ui_Pt_VirtualHmi_Lbl_a[0] = UiController_CurrentPosD_Lbl;
		Ui_Pt_VirtualHmi_Lbl_a[1] = UiController_InitStatusD_Lbl;
		Ui_Pt_VirtualHmi_Lbl_a[2] = UiController_NormStatusD_Lbl;
		Ui_Pt_VirtualHmi_Lbl_a[3] = UiController_RevStatusD_Lbl;
		Ui_Pt_VirtualHmi_JFXTextArea_a[0] = UiController_ErrorStatusD_JFXTxtArea;
		// The index order here is the order the parameter fields appear in the declarations above.
		Ui_Pt_Param_JFXTFld_a[0] = UiController_UndervoltageCW_JFXTFld;
		Ui_Pt_Param_JFXTFld_a[1] = UiController_OverVoltageCW_JFXTFld;
		Ui_Pt_Param_JFXTFld_a[2] = UiController_UnderVoltageCCW_JFXTFld;
		Ui_Pt_Param_JFXTFld_a[3] = UiController_OverVoltageCCW_JFXTFld;
		Ui_Pt_Param_JFXTFld_a[4] = UiController_OverCurrentThreshold_JFXTFld;
		Ui_Pt_Param_JFXTFld_a[5] = UiController_BlockCurrentThreshold_JFXTFld;
		Ui_Pt_Param_JFXTFld_a[6] = UiController_MaxInrushCurrent_JFXTFld;
		Ui_Pt_Param_JFXTFld_a[7] = UiController_MotorStartDuration_JFXTFld;
		Ui_Pt_Param_JFXTFld_a[8] = UiController_InrushOverCurrentDelay_JFXTFld;
		Ui_Pt_Param_JFXTFld_a[9] = UiController_StallTimeout_JFXTFld;
		Ui_Pt_Param_JFXTFld_a[10] = UiController_RunoutDur_JFXTFld;
		Ui_Pt_Param_JFXTFld_a[11] = UiController_Maxmovedur_JFXTFld;
		Ui_Pt_Param_JFXTFld_a[12] = UiController_OverCurrentDelay_JFXTFld;
		Ui_Pt_Param_JFXTFld_a[13] = UiController_DefaultZeroPos_JFXTFld;
		Ui_Pt_Param_JFXTFld_a[14] = UiController_MemoryPosition_JFXTFld;
		Ui_Pt_Param_JFXTFld_a[15] = UiController_PositionDeltaUp_JFXTFld;
		Ui_Pt_Param_JFXTFld_a[16] = UiController_PositionDeltaDn_JFXTFld;
		Ui_Pt_Param_JFXTFld_a[17] = UiController_ResetTyp2Length_JFXTFld;
		Ui_Pt_Param_JFXTFld_a[18] = UiController_ResetTyp3Length_JFXTFld;
		Ui_Pt_Param_JFXBtn_a[0] = UiController_LdParametersFromFile_JFXBtn;
		Ui_Pt_Param_JFXBtn_a[1] = UiController_SaveParameters_JFXBtn;
		Ui_Pt_Param_JFXBtn_a[2] = UiController_ReadParameters_JFXBtn;
		Ui_Pt_Param_JFXBtn_a[3] = UiController_SendParameters_JFXBtn;
		Ui_Pt_Param_JFXBtn_a[4] = UiController_FlashParameters_JFXBtn;
		Ui_Pt_Param_JFXCmBox_a[0] = UiController_ResetType_JFXCmbx;
		Ui_Pt_Param_JFXChkBox_a[0] = UiController_ActivateEKS_JFXChkbx;
		// The initial value equals the first entry of Resettypes, so once the items are attached
		// the box shows that entry as chosen.
		Ui_Pt_Param_JFXCmBox_a[0].setValue("Reset Type 1");
		Ui_Pt_Param_JFXCmBox_a[0].setItems(Resettypes);
		Ui_Pt_Diagnosis_JFXBtn_a[0] = UiController_SaveVoltage_JFXBtn;
		Ui_Pt_Diagnosis_JFXBtn_a[1] = UiController_SaveCurrent_JFXBtn;
		Ui_Pt_Diagnosis_JFXTBtn_a[0] = UiController_RecordData_ToggleBtn;
		Ui_Pt_TitleBarBtns_JFXBtn_a[0] = UiController_Minimize_JFXBtn;
		Ui_Pt_TitleBarBtns_JFXBtn_a[1] = UiController_Close_JFXBtn;
		UiController_Pt_Diagnosis_Lbl_a[0] = UiController_DiagnosisVoltageDisplay_Lbl;
		UiController_Pt_Diagnosis_Lbl_a[1] = UiController_DiagnosisCurrentDisplay_Lbl;

		// InitUi has to come after every slot is filled, because its helpers receive the arrays
		// during their construction.
		new InitUi(Ui_Pt_Connectionsetting_JFXTBtn_a, Ui_Pt_VirtualHmi_Btn_a, Ui_Pt_VirtualHmi_JFXBtn_a,
				Ui_Pt_VirtualHmi_Lbl_a, Ui_Pt_VirtualHmi_JFXTextArea_a, Ui_Pt_Param_JFXTFld_a, Ui_Pt_Param_JFXBtn_a,
				Ui_Pt_Param_JFXCmBox_a, Ui_Pt_Param_JFXChkBox_a, UiController_Diagnose_StackPn,
				Ui_Pt_Diagnosis_JFXBtn_a, Ui_Pt_Diagnosis_JFXTBtn_a, UiController_horizontal_BorderPn,
				UiController_vertical_BorderPn, UiController_ConfigBtn_JFXTgleBtn, UiController_ConfigBtn_vertical_Lbl,
				UiController_ConfigBtn_horizontal_Lbl, UiController_ChangeButtonConfig_Btn,
				UiController_TitleBar_AnchrPn, Ui_Pt_TitleBarBtns_JFXBtn_a, UiController_Pt_Diagnosis_Lbl_a,
				UiController_OffsetPosition_Lbl);

		// The constructor only builds the monitoring timeline and stores it in a static field
		// without starting it. The timeline starts when
		// MonitorConnection_Pb_SetHmiRxStatus_M(true) is called, and a call before this line would
		// hit a null timeline.
		new MonitorConnection();

	}

}
