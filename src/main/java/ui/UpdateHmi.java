/*
 * Refreshes the virtual HMI panel on a repeating 100 ms JavaFX timeline. Each tick copies status
 * strings from VirtualHmi into four labels, shows or clears the error text and its tooltip, and,
 * while the LIN bus is in the HMI session, sends the current command and signal through LinBus.
 * Other classes steer each tick through static state: the command and signal fields, and the error
 * and button flags set with UpdateHmi_Pb_Set_M. The constructor must run before the start or stop
 * methods, which use the timeline it builds.
 */
package ui;

import com.jfoenix.controls.JFXTextArea;

import connection.ConnectECU;
import connection.LinBus;

import conversion.PhysicalConversion;

import hmi.Command;
import hmi.Signal;
import hmi.VirtualHmi;

import javafx.animation.Animation;
import javafx.animation.KeyFrame;
import javafx.animation.Timeline;
import javafx.scene.control.Label;
import javafx.scene.control.Tooltip;
import javafx.util.Duration;

public class UpdateHmi {
	
	public static enum UpdateHmiParam{
		
		Error_Display,
		Button_Press;
	}
	
	
	/**
	 * Command written to the bus on each tick in the HMI session; starts as Command_No.
	 */
	public static long UpdateHmi_Pb_Command_Lng_V = Command.Command_Pb_CommandType_En.Command_No.value;

	/**
	 * Signal identifier passed to LinBus together with the command.
	 */
	public static long UpdateHmi_Pb_Signal_Lng_V = Signal.Signal_Pb_SignalList_En.MOVREQ.value;

	public static JFXTextArea UpdateHmi_Pb_ErrorDisplay_JFXTextArea;

	// Declaration (Public constants)
	public static final String UpdateHmi_Pb_ERRORSTRING_STG_V_F = " --- ";

	// Declaration (Private constants)
	private static final short UpdateHmi_Pt_HMI_TIMER_ms_Shrt_V_F = 100;

	// Declaration (Private Variables)
	private static Timeline UpdateHmi_Pt_UpdateRate_Timeline_V;

	private static boolean UpdateHmi_Pt_DisplayError_flg = false;
	/**
	 * Read on each tick only while the error flag is set; nothing in this class clears it.
	 */
	private static boolean UpdateHmi_Pt_ButtonPress_flg = false;
	private static Tooltip UpdateHmi_Pt_Message_V;

	public UpdateHmi(Label[] UpdateHmi_Pt_VirtualHmi_Lbl_a,JFXTextArea[] UpdateHmi_Pt_VirtualHmi_JFXTextArea_a) {
		
		// Kept statically so the tooltip method can install tooltips on it.
		UpdateHmi_Pb_ErrorDisplay_JFXTextArea = UpdateHmi_Pt_VirtualHmi_JFXTextArea_a[0];
		
		UpdateHmi_Pt_UpdateRate_Timeline_V = new Timeline(
				new KeyFrame(Duration.millis(UpdateHmi_Pt_HMI_TIMER_ms_Shrt_V_F), (ev) -> {
					
					if(UpdateHmi_Pt_DisplayError_flg) {
					
					// set the error detected
					UpdateHmi_Pt_VirtualHmi_JFXTextArea_a[0].setText(VirtualHmi.VirtualHmi_Pb_Errorstatus_Stg_V);	
					
					// set the tooltip based on the error condition
					UpdateHmi_Pb_SetErrorTooltip_M(VirtualHmi.VirtualHmi_Pb_Errorstatus_Stg_V);
					
					// A button press while an error is shown clears the error on the same tick, so
					// the error text written just above is replaced at once by the placeholder.
					if(UpdateHmi_Pt_ButtonPress_flg) {
						
						// The error flag is still true here, so this installs a tooltip whose
						// description is a single space unless the argument matches a table entry.
						UpdateHmi_Pb_SetErrorTooltip_M(" ");
						UpdateHmi_Pb_Set_M(UpdateHmiParam.Error_Display,false);
						PhysicalConversion.PhysicalConversion_Pb_Errorstring_Stg_V = UpdateHmi_Pb_ERRORSTRING_STG_V_F;
						UpdateHmi_Pt_VirtualHmi_JFXTextArea_a[0].setText(UpdateHmi_Pb_ERRORSTRING_STG_V_F);	
						
					}
					
				}else {
					
					// no error is detected , ---
					UpdateHmi_Pb_SetErrorTooltip_M(" ");
					// The error flag is already false in this branch, so the tooltip call above
					// installs nothing and only the text area is reset.
					UpdateHmi_Pb_Set_M(UpdateHmiParam.Error_Display,false);
					PhysicalConversion.PhysicalConversion_Pb_Errorstring_Stg_V = UpdateHmi_Pb_ERRORSTRING_STG_V_F;
					UpdateHmi_Pt_VirtualHmi_JFXTextArea_a[0].setText(UpdateHmi_Pb_ERRORSTRING_STG_V_F);	
					
				}
					
					UpdateHmi_Pt_VirtualHmi_Lbl_a[0].setText(VirtualHmi.VirtualHmi_Pb_MotorPulses_Stg_V);
					UpdateHmi_Pt_VirtualHmi_Lbl_a[1].setText(VirtualHmi.VirtualHmi_Pb_Initstatus_Stg_V);
					UpdateHmi_Pt_VirtualHmi_Lbl_a[2].setText(VirtualHmi.VirtualHmi_Pb_Normalizestatus_Stg_V);
					UpdateHmi_Pt_VirtualHmi_Lbl_a[3].setText(VirtualHmi.VirtualHmi_Pb_Reversionstatus_Stg_V);
					
					// Commands are only written to the bus in the HMI session, and any command
					// value outside the six listed is skipped.
					if(LinBus.comsession == LinBus.LinBus_Pb_BusSession_en.HMISESSION) {				
						
						if(((UpdateHmi_Pb_Command_Lng_V == Command.Command_Pb_CommandType_En.Command_Up.value) ||						
							(UpdateHmi_Pb_Command_Lng_V == Command.Command_Pb_CommandType_En.Command_Down.value)||	
							(UpdateHmi_Pb_Command_Lng_V == Command.Command_Pb_CommandType_En.Command_Stop.value) ||
							(UpdateHmi_Pb_Command_Lng_V == Command.Command_Pb_CommandType_En.Command_No.value)||
							(UpdateHmi_Pb_Command_Lng_V == Command.Command_Pb_CommandType_En.Command_Movetosavedposition.value)||
							(UpdateHmi_Pb_Command_Lng_V == Command.Command_Pb_CommandType_En.Command_Initialize.value))) {
							
							LinBus.LinBus_Pb_Setsignal_M(ConnectECU.ConnectECU_Pb_ChannelHandle_Lng_V, UpdateHmi_Pb_Signal_Lng_V , UpdateHmi_Pb_Command_Lng_V);
							
						} 
						
					} 
					
				}));

		// Repeats until UpdateHmi_Pb_StopHmiTimer_M is called; nothing runs until
		// UpdateHmi_Pb_StartHmiTimer_M plays it.
		UpdateHmi_Pt_UpdateRate_Timeline_V.setCycleCount(Animation.INDEFINITE);


	}
	
	public static void UpdateHmi_Pb_StartHmiTimer_M() {
		
		UpdateHmi_Pt_UpdateRate_Timeline_V.play();
	}

	public static void UpdateHmi_Pb_StopHmiTimer_M() {
		
		UpdateHmi_Pt_UpdateRate_Timeline_V.stop();
	}
	
	/**
	 * Each of the two enum values sets its own flag; a null param changes nothing.
	 */
	public static void UpdateHmi_Pb_Set_M(UpdateHmiParam param,boolean val) {
		
		if(param == UpdateHmiParam.Error_Display) {
			
			UpdateHmi_Pt_DisplayError_flg = val;
			
		}else if(param == UpdateHmiParam.Button_Press) {
			
			UpdateHmi_Pt_ButtonPress_flg = val;
		}
		
	}
	
	public static void UpdateHmi_Pb_SetErrorTooltip_M(String errorcode) {
		
		String error_description = " ";
		
		// Matches by reference with ==, so only a string that is the same object as a table entry
		// selects its description; an equal but separate string falls through and leaves a single
		// space. Entries 9 and 10, and 11 and 12, share a text.
		if(errorcode == Signal.Signal_Pb_ErrorTable_Stg_a_V[0]) {

			error_description =" Let the ECU cool down Remove short circuit at the output (check motor / wiring harness)";

		}else if(errorcode == Signal.Signal_Pb_ErrorTable_Stg_a_V[1]) {
			
			error_description =" Defined Inrush current delay or Inrush current threshold might not be sufficient for the system ";
			
		}else if(errorcode == Signal.Signal_Pb_ErrorTable_Stg_a_V[2]) {
			
			error_description =" Defined Undervoltage High threshold might not be sufficient for the system ";
			
		}
		else if(errorcode == Signal.Signal_Pb_ErrorTable_Stg_a_V[3]) {
			
			error_description =" Defined Undervoltage Low threshold might not be sufficient for the system ";
			
		}
		else if(errorcode == Signal.Signal_Pb_ErrorTable_Stg_a_V[4]) {
			
			error_description =" Defined Overvoltage High threshold might not be sufficient for the system ";

		}
		else if(errorcode == Signal.Signal_Pb_ErrorTable_Stg_a_V[5]) {
			
			error_description =" Defined Overvoltage Low threshold might not be sufficient for the system ";

		}
		else if(errorcode == Signal.Signal_Pb_ErrorTable_Stg_a_V[6]) {
			
			error_description =" Defined Overcurrent threshold might not be sufficient for the system ";

		}
		else if(errorcode == Signal.Signal_Pb_ErrorTable_Stg_a_V[7]) {
			
			error_description =" There might be no hall signal received from the ECU within the defined time for enabling movement ";

		}
		else if(errorcode == Signal.Signal_Pb_ErrorTable_Stg_a_V[8]) {
			
			error_description =" Block was detected by the System ";

		}
		else if(errorcode == Signal.Signal_Pb_ErrorTable_Stg_a_V[9]) {
			
			error_description =" ECU receives movement commands for longer than the maximum movement duration ";

		}
		else if(errorcode == Signal.Signal_Pb_ErrorTable_Stg_a_V[10]) {
			
			error_description =" ECU receives movement commands for longer than the maximum movement duration ";

		}
		else if(errorcode == Signal.Signal_Pb_ErrorTable_Stg_a_V[11]) {
			
			error_description =" Connection between ECU and GUI is disconnected was interrupted";

		}
		else if(errorcode == Signal.Signal_Pb_ErrorTable_Stg_a_V[12]) {
			
			error_description =" Connection between ECU and GUI is disconnected was interrupted";

		}
		else if(errorcode == Signal.Signal_Pb_ErrorTable_Stg_a_V[13]) {
			
			error_description =" There are no Hall signals received by ECU ";

		}

		// Only while the error flag is set is a new 300-pixel wide, wrapping tooltip built and
		// installed on the error area; otherwise nothing is installed or removed.
		if(UpdateHmi_Pt_DisplayError_flg) {

		UpdateHmi_Pt_Message_V = new Tooltip(error_description);

		UpdateHmi_Pt_Message_V.setPrefWidth(300.0d);

		UpdateHmi_Pt_Message_V.setWrapText(true);

		Tooltip.install(UpdateHmi_Pb_ErrorDisplay_JFXTextArea, UpdateHmi_Pt_Message_V);


		}
		
	}
	
}
