/*
 * Distributes the controls gathered by UiController to the helper classes that manage them,
 * creating each helper once and keeping no reference to any of them. Several helpers receive the
 * same arrays, so they work on the same control instances. For example, the parameter text fields
 * go to Parameterization, ManageButtons, TextFieldValidation and ErrorMessages, and the virtual
 * HMI labels and text area go to both VirtualHmi and UpdateHmi.
 */
package ui;

import alert.ErrorMessages;

import com.jfoenix.controls.JFXButton;
import com.jfoenix.controls.JFXCheckBox;
import com.jfoenix.controls.JFXComboBox;
import com.jfoenix.controls.JFXTextArea;
import com.jfoenix.controls.JFXTextField;
import com.jfoenix.controls.JFXToggleButton;

import connection.ConnectECU;

import filterdata.Plotdata;

import hmi.VirtualHmi;

import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.StackPane;

import fenlaren.ManageButtons;

import parameterization.ParameterInfo;
import parameterization.Parameterization;
import parameterization.TextFieldValidation;

/**
 * This is the InitUi class which is called from the UiController class. Methods
 * from auxiliary classes are called to initialize components.
 */

public class InitUi {
	/**
	 * Each helper is built with new and its reference dropped at once, so anything a helper sets
	 * up has to happen inside its own constructor or be kept in state it holds elsewhere.
	 */
	protected InitUi(JFXToggleButton[] pt_Connectionsetting_JFXTBtn_a, Button[] pt_VirtualHmi_Btn_a,
			JFXButton[] pt_VirtualHmi_JFXBtn_a, Label[] pt_VirtualHmi_Lbl_a, JFXTextArea[] pt_VirtualHmi_JFXTextArea_a,
			JFXTextField[] pt_Param_JFXTFld_a, JFXButton[] pt_Param_JFXBtn_a, JFXComboBox[] pt_Param_JFXCmBox_a,
			JFXCheckBox[] pt_Param_JFXChkBox_a, StackPane pt_Diagnose_StackPn, JFXButton[] pt_Diagnosis_JFXBtn_a,
			JFXToggleButton[] pt_Diagnosis_JFXTBtn_a, BorderPane pt_horizontal_BorderPn,
			BorderPane pt_vertical_BorderPn, JFXToggleButton pt_ConfigBtn_JFXTgleBtn, Label pt_ConfigBtn_vertical_Lbl,
			Label pt_ConfigBtn_horizontal_Lbl, JFXButton pt_ChangeButtonConfig_Btn, AnchorPane pt_TitleBar_AnchrPn,
			JFXButton[] pt_TitleBarBtns_JFXBtn_a, Label[] pt_Diagnosis_Lbl_a, Label pt_OffsetPosition_Lbl) {

		new VirtualHmi(pt_VirtualHmi_JFXBtn_a, pt_VirtualHmi_Btn_a, pt_VirtualHmi_Lbl_a, pt_VirtualHmi_JFXTextArea_a);
		new Parameterization(pt_Param_JFXTFld_a, pt_Param_JFXCmBox_a, pt_Param_JFXBtn_a, pt_Param_JFXChkBox_a);
		new ConnectECU(pt_Connectionsetting_JFXTBtn_a);
		new UpdateHmi(pt_VirtualHmi_Lbl_a, pt_VirtualHmi_JFXTextArea_a);
		// ManageButtons gets controls from the virtual HMI, parameter and diagnosis areas as well
		// as the layout panes, so it is the one helper here that spans every screen area.
		new ManageButtons(pt_VirtualHmi_Btn_a, pt_VirtualHmi_JFXBtn_a, pt_Param_JFXBtn_a, pt_Diagnose_StackPn,
				pt_Diagnosis_JFXBtn_a, pt_Diagnosis_JFXTBtn_a, pt_horizontal_BorderPn, pt_vertical_BorderPn,
				pt_ConfigBtn_JFXTgleBtn, pt_ConfigBtn_vertical_Lbl, pt_ConfigBtn_horizontal_Lbl, pt_Param_JFXCmBox_a,
				pt_Param_JFXChkBox_a, pt_Param_JFXTFld_a);
		new Plotdata(pt_Diagnose_StackPn, pt_Diagnosis_JFXBtn_a, pt_Diagnosis_JFXTBtn_a, pt_Diagnosis_Lbl_a);
		// The offset position label reaches only TextFieldValidation.
		new TextFieldValidation(pt_Param_JFXTFld_a, pt_OffsetPosition_Lbl);
		new ErrorMessages(pt_Param_JFXTFld_a);
		new ParameterInfo(pt_Param_JFXChkBox_a, pt_Param_JFXCmBox_a);
		new UiWindowHandling(pt_TitleBar_AnchrPn, pt_TitleBarBtns_JFXBtn_a);
	}

}
