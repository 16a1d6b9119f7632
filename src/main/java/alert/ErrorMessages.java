package alert;

import com.jfoenix.controls.JFXTextField;

import conversion.DataConversion;

import hmi.VirtualHmi;

import java.io.IOException;

import javafx.scene.control.Alert;

public class ErrorMessages {

	// Text fields to validate
	private static JFXTextField[] textFields = null;

	// Private members
	private static boolean validationErrorFlag;

	private static final float UNDERCURRENT_OFFSET = 0.18F;
	private static final int ZERO_OFFSET = 0;
	private static final float MAX_VALUE = 19.8F;

	// Constructor. Set the textFields
	public ErrorMessages(JFXTextField[] textFieldsParam) {
		textFields = textFieldsParam;
	}

	// Validate all the textFields
	public static boolean ErrorMessages_Pb_Validate_Bol_M() throws IOException {
		validationErrorFlag = true;

		validateOvercurrUndercurr();
		validateSpbeOutsideDrivRange();
		validateInrushOvCurrDelMaxMovDur();
		validateCurrentThresholds();
		validateTimeouts();
		validateOvervoltUndervoltHigh();
		validateOvervoltUndervoltLow();
		validateMotorStart();
		validateDeltaUp();
		validateDeltaDn();
		validateResetTyp1minLength();
		validateResetTyp2Length();
		validateResetTyp3Length();
		validateBlockOverCurrentThresholds();
		
		return validationErrorFlag;
	}

	// Memory Position must be within End Positions
	private static void validateSpbeOutsideDrivRange() throws IOException {
		int maxEndPos = DataConversion.DataConversion_Pb_StringtoInt_Int_M                                           // Memory Position must be within End Positions
				(VirtualHmi.VirtualHmi_Pb_Maxpositionstatus_Stg_V)                                                   // Method call from DataConversion
				- DataConversion.DataConversion_Pb_StringtoInt_Int_M                                                 // Method call from DataConversion
				(VirtualHmi.VirtualHmi_Pb_Minpositionstatus_Stg_V);                                                  // Method call from DataConversion
		int minEndPos = DataConversion.DataConversion_Pb_StringtoInt_Int_M                                           // Memory Position must be within End Positions
				(VirtualHmi.VirtualHmi_Pb_Minpositionstatus_Stg_V)                                                   // Method call from DataConversion
				- DataConversion.DataConversion_Pb_StringtoInt_Int_M                                                 // Method call from DataConversion
				(VirtualHmi.VirtualHmi_Pb_Minpositionstatus_Stg_V);                                                  // Method call from DataConversion
		int memPos = DataConversion.DataConversion_Pb_StringtoInt_Int_M(textFields[14].getText());                   // Memory Position must be within End Positions
		int deltaUp = DataConversion.DataConversion_Pb_StringtoInt_Int_M(textFields[15].getText());                  // Memory Position must be within End Positions
		int deltaDn = DataConversion.DataConversion_Pb_StringtoInt_Int_M(textFields[16].getText());                  // Memory Position must be within End Positions

		if (minEndPos + deltaDn >= memPos || maxEndPos - deltaUp <= memPos) {                                        // Memory Position must be within End Positions
			validationErrorFlag = false;                                                                             // Memory Position must be within End Positions
			Alert spbeOutsideDrivRangeAlert = null;                                                                  // Memory Position must be within End Positions
			CouplingAlert.CouplingAlert_Pd_DialogBoxes_m                                                             // Memory Position must be within End Positions
			         (spbeOutsideDrivRangeAlert, "Memory Position Error",                                            // Memory Position must be within End Positions
					"The Memory Position must be within the two End Positions & Delta positions");                    // Memory Position must be within End Positions
			textFields[14].requestFocus();                                                                           // Memory Position must be within End Positions
		}
	}

	// Inrush overcurrent delay  must be less than max move duration
	private static void validateInrushOvCurrDelMaxMovDur() throws IOException {
		short inrushOverCurrentDelay = (short) DataConversion
				.DataConversion_Pb_StringtoInt_Int_M                                                                 // Inrush overcurrent delay  must be less than max move duration
				(textFields[8].getText());                                                                            // Inrush overcurrent delay  must be less than max move duration
		short maxMovDur = (short) DataConversion
				.DataConversion_Pb_StringtoInt_Int_M                                                                 // Inrush overcurrent delay  must be less than max move duration
				(textFields[11].getText());                                                                          // Inrush overcurrent delay  must be less than max move duration

		if (inrushOverCurrentDelay >= maxMovDur) { // User error                                                     // Inrush overcurrent delay  must be less than max move duration
			validationErrorFlag = false;                                                                             // Inrush overcurrent delay  must be less than max move duration
			Alert inrushOvCurrDelMaxMovDurAlert = null;                                                              // Inrush overcurrent delay  must be less than max move duration
			CouplingAlert.CouplingAlert_Pd_DialogBoxes_m                                                             // Inrush overcurrent delay  must be less than max move duration
			        (inrushOvCurrDelMaxMovDurAlert, "Inrush Overcurrent Delay Error",                                // Inrush overcurrent delay  must be less than max move duration
					"The Maximum Movement Duration must be greater than the Inrush Overcurrent Delay.");             // Inrush overcurrent delay  must be less than max move duration
			textFields[11].requestFocus();                                                                           // Inrush overcurrent delay  must be less than max move duration
		}
	}

	// Check for conditions of current thresholds
	private static void validateCurrentThresholds() throws IOException {
		float maxInrushCurrent = DataConversion                                                                      // Check for conditions of current thresholds
				.DataConversion_Pb_StringtoFloat_Float_M                                                             // Check for conditions of current thresholds
				 (DataConversion                                                                                     // Check for conditions of current thresholds
				.DataConversion_Pb_DecimalReplace_Stg_M(textFields[6].getText()));                                    // Check for conditions of current thresholds
		float blockCurrentThreshold = DataConversion                                                                                      // Check for conditions of current thresholds
				.DataConversion_Pb_StringtoFloat_Float_M                                                                              // Check for conditions of current thresholds
				(DataConversion                                                                                                       // Check for conditions of current thresholds
				.DataConversion_Pb_DecimalReplace_Stg_M(textFields[5].getText()));                                                    // Check for conditions of current thresholds
		float overCurrentThreshold = DataConversion                                                                                        // Check for conditions of current thresholds
				.DataConversion_Pb_StringtoFloat_Float_M                                                                               // Check for conditions of current thresholds
				(DataConversion                                                                                                        // Check for conditions of current thresholds
				.DataConversion_Pb_DecimalReplace_Stg_M(textFields[4].getText()));                                                     // Check for conditions of current thresholds

		if (maxInrushCurrent <= blockCurrentThreshold || maxInrushCurrent <= overCurrentThreshold                            // Check for conditions of current thresholds
				|| maxInrushCurrent > MAX_VALUE) {                                                                            // Check for conditions of current thresholds
			validationErrorFlag = false;
			Alert currentThresholdsAlert = null;                                                                              // Check for conditions of current thresholds 
			CouplingAlert.CouplingAlert_Pd_DialogBoxes_m                                                                      // Check for conditions of current thresholds
					(currentThresholdsAlert, "Current Thresholds",                                                            // Check for conditions of current thresholds
					"The following must apply: Maximum Inrush Current > Block Current Threshold and Over Current Threshold"); // Check for conditions of current thresholds
		}
	}
	
	// Block and over current thresholds must be between 0 and MAX_VALUE
	private static void validateBlockOverCurrentThresholds() throws IOException {
		float blockCurrentThreshold = DataConversion                                                                                
				.DataConversion_Pb_StringtoFloat_Float_M                                                                             
				(DataConversion                                                                                                        
				.DataConversion_Pb_DecimalReplace_Stg_M(textFields[5].getText()));                                                    // Check for conditions of current thresholds
		float overCurrentThreshold = DataConversion                                                                                        // Check for conditions of current thresholds
				.DataConversion_Pb_StringtoFloat_Float_M                                                                               // Check for conditions of current thresholds
				(DataConversion                                                                                                        // Check for conditions of current thresholds
				.DataConversion_Pb_DecimalReplace_Stg_M(textFields[4].getText()));                                                     // Check for conditions of current thresholds

		if (blockCurrentThreshold < 0.0f || blockCurrentThreshold > MAX_VALUE) { 
			validationErrorFlag = false;                                                                             
			Alert blockThresholdsAlert = null;                                                                  
			CouplingAlert.CouplingAlert_Pd_DialogBoxes_m                                                             
			        (blockThresholdsAlert, "Block Current Thresholds",                                
					" Enter Blockcurrent Threshold values between 0.0...19,8 [A] ");                 
			
		}
		if (overCurrentThreshold < 0.0f || overCurrentThreshold > MAX_VALUE) { 
			validationErrorFlag = false;                                                                             
			Alert overCurrentThresholdsAlert = null;                                                                  
			CouplingAlert.CouplingAlert_Pd_DialogBoxes_m                                                             
			        (overCurrentThresholdsAlert, "Over Current Thresholds",                                
					" Enter Overcurrent Threshold values between 0.0...19,8 [A] ");  
                                      
		}
	}

	// Timings should be greater then 0
	private static void validateTimeouts() throws IOException {
		short motorStartDuration = (short) DataConversion                                                      // Timings should be greater then 0
				.DataConversion_Pb_StringtoInt_Int_M                                                           // Timings should be greater then 0
				(textFields[7].getText());                                                                     // Timings should be greater then 0
		short inrushOvercurrentDelay = (short) DataConversion                                                  // Timings should be greater then 0
				.DataConversion_Pb_StringtoInt_Int_M                                                           // Timings should be greater then 0
				(textFields[8].getText());                                                                     // Timings should be greater then 0
		short stallTimeout = (short) DataConversion                                                            // Timings should be greater then 0
				.DataConversion_Pb_StringtoInt_Int_M                                                           // Timings should be greater then 0
				(textFields[9].getText());                                                                     // Timings should be greater then 0
		short runoutDuration = (short) DataConversion                                                          // Timings should be greater then 0
				.DataConversion_Pb_StringtoInt_Int_M                                                           // Timings should be greater then 0
				(textFields[10].getText());                                                                    // Timings should be greater then 0
		short maxMovDuration = (short) DataConversion                                                          // Timings should be greater then 0
				.DataConversion_Pb_StringtoInt_Int_M                                                           // Timings should be greater then 0
				(textFields[11].getText());                                                                    // Timings should be greater then 0
		short overcurrentDelay = (short) DataConversion                                                        // Timings should be greater then 0
				.DataConversion_Pb_StringtoInt_Int_M                                                           // Timings should be greater then 0
				(textFields[12].getText());                                                                    // Timings should be greater then 0

		if (motorStartDuration <= ZERO_OFFSET || inrushOvercurrentDelay <= ZERO_OFFSET // Timings should be greater then 0
				|| stallTimeout <= ZERO_OFFSET || runoutDuration <= ZERO_OFFSET        // Timings should be greater then 0
				|| maxMovDuration <= ZERO_OFFSET || overcurrentDelay <= ZERO_OFFSET) { // Timings should be greater then 0
			validationErrorFlag = false;                                               // Timings should be greater then 0
			Alert timeoutsAlert = null;                                                // Timings should be greater then 0
			CouplingAlert.CouplingAlert_Pd_DialogBoxes_m                               // Timings should be greater then 0
			       (timeoutsAlert, "Timings",                                          // Timings should be greater then 0
					"Timing Parameters must be greater than zero.");                   // Timings should be greater then 0
		}
	}

	// Check for conditions of Overvoltage - Undervoltage
	private static void validateOvervoltUndervoltHigh() throws IOException {
		float overvoltage = DataConversion                                                                        // Check for conditions of Overvoltage - Undervoltage High
				.DataConversion_Pb_StringtoFloat_Float_M                                                          // Check for conditions of Overvoltage - Undervoltage 
				(DataConversion                                                                                   // Check for conditions of Overvoltage - Undervoltage High
				.DataConversion_Pb_DecimalReplace_Stg_M(textFields[1].getText()));                                // Check for conditions of Overvoltage - Undervoltage High

		float undervoltage = DataConversion                                                                       // Check for conditions of Overvoltage - Undervoltage High
				.DataConversion_Pb_StringtoFloat_Float_M                                                          // Check for conditions of Overvoltage - Undervoltage High
				(DataConversion                                                                                   // Check for conditions of Overvoltage - Undervoltage High
				.DataConversion_Pb_DecimalReplace_Stg_M(textFields[0].getText()));                                // Check for conditions of Overvoltage - Undervoltage High

		if (undervoltage < 0f) {                                                                                  // Undervoltage must not be negative                                        
			validationErrorFlag = false;
			Alert undervoltAlert = null;
			CouplingAlert.CouplingAlert_Pd_DialogBoxes_m(undervoltAlert, "Undervoltage High","Undervoltage High value must be greater than Zero");
		}

		if (overvoltage <= undervoltage) {
			validationErrorFlag = false;
			Alert overvoltUndervoltAlert = null;
			CouplingAlert.CouplingAlert_Pd_DialogBoxes_m  
			(overvoltUndervoltAlert, "Overvoltage - Undervoltage", "Overvoltage High must be greater than Undervoltage High.");
			
		} else if (overvoltage > MAX_VALUE) {                                                                        // Overvoltage must be greater than undervoltage but less then MAX_VALUE
			validationErrorFlag = false;
			Alert overvoltUndervoltAlert = null;
			CouplingAlert.CouplingAlert_Pd_DialogBoxes_m 
			(overvoltUndervoltAlert, "Overvoltage High","The following must apply:  19,8 V > Overvoltage High > Undervoltage High ");
			
		}
	}

	private static void validateOvervoltUndervoltLow()                                                          // Overvoltage must be greater than undervoltage
			throws NumberFormatException, IOException {                                                         // Overvoltage must be greater than undervoltage
		float overvoltage = DataConversion                                                                      // Overvoltage must be greater than undervoltage
				.DataConversion_Pb_StringtoFloat_Float_M                                                        // Overvoltage, Undervoltage
				(DataConversion                                                                                 // Overvoltage, Undervoltage
				.DataConversion_Pb_DecimalReplace_Stg_M(textFields[3].getText()));                              // Overvoltage, Undervoltage
		float undervoltage = DataConversion                                                                     // Overvoltage, undervoltage
				.DataConversion_Pb_StringtoFloat_Float_M         
				(DataConversion                                                                                 // Overvoltage, undervoltage
				.DataConversion_Pb_DecimalReplace_Stg_M(textFields[2].getText()));                              // Overvoltage, undervoltage

		if (undervoltage < 0f) {                                                                                // Undervoltage must not be negative                                     
			validationErrorFlag = false;
			Alert undervoltAlert = null;
			CouplingAlert.CouplingAlert_Pd_DialogBoxes_m(undervoltAlert, "Undervoltage Low","Undervoltage Low value must be greater than Zero");
			 
		}

		if (overvoltage <= undervoltage) {
			validationErrorFlag = false;
			Alert overvoltUndervoltAlert = null;
			CouplingAlert.CouplingAlert_Pd_DialogBoxes_m    
			(overvoltUndervoltAlert, "Overvoltage - Undervoltage", "Overvoltage Low must be greater than Undervoltage Low.");
			
		} else if (overvoltage > MAX_VALUE) {                                                                  // Overvoltage must be greater than undervoltage but less then MAX_VALUE
			validationErrorFlag = false;
			Alert overvoltUndervoltAlert = null;
			CouplingAlert.CouplingAlert_Pd_DialogBoxes_m                                                
			(overvoltUndervoltAlert, "Overvoltage Low","The following must apply:  19,8 V > Overvoltage Low > Undervoltage Low ");
			
		}

	}

	// Check for conditions of Overcurrent - Undercurrent
	private static void validateOvercurrUndercurr() throws IOException {
		float overcurrent = DataConversion                                                                            // Overcurrent-Undercurrent
				.DataConversion_Pb_StringtoFloat_Float_M                                                              // Overcurrent-Undercurrent
				 (DataConversion                                                                                      // Overcurrent-Undercurrent
				.DataConversion_Pb_DecimalReplace_Stg_M(textFields[4].getText()));                                    // Overcurrent-Undercurrent
           
		float undercurrent = UNDERCURRENT_OFFSET;

		if (overcurrent <= undercurrent) {                                                                    // Overcurrent-Undercurrent
			validationErrorFlag = false;                                                                      // Overcurrent-Undercurrent
			Alert overcurrUndercurrAlert = null;                                                              // Overcurrent-Undercurrent
			CouplingAlert.CouplingAlert_Pd_DialogBoxes_m                                                      // Overcurrent-Undercurrent
				(overcurrUndercurrAlert, "Overcurrent - Undercurrent",                                        // Overcurrent-Undercurrent
					"The Overcurrent must be greater than 0,18A."); 
			textFields[4].requestFocus();
		}
	}

	// Check for conditions of Inrush overcurrent delay Must be less than MotorStart Duration
	private static void validateMotorStart() throws IOException {
		short inrushOverCurrentDelay = (short) DataConversion                                                  // Inrush overcurrent delay must be less than MotorStart Duration
				.DataConversion_Pb_StringtoInt_Int_M(textFields[8].getText());                                 // Inrush overcurrent delay must be less than MotorStart Duration
		short motorStartDuration = (short) DataConversion                                                      // Inrush overcurrent delay must be less than MotorStart Duration
				.DataConversion_Pb_StringtoInt_Int_M(textFields[7].getText());                                 // Inrush overcurrent delay must be less than MotorStart Duration

		if (motorStartDuration <= inrushOverCurrentDelay) {                                                   // Inrush overcurrent delay must be less than MotorStart Duration
			validationErrorFlag = false;                                                                      // Inrush overcurrent delay must be less than MotorStart Duration
			Alert motorStartAlert = null;                                                                     // Inrush overcurrent delay must be less than MotorStart Duration
			CouplingAlert.CouplingAlert_Pd_DialogBoxes_m                                                      // Inrush overcurrent delay must be less than MotorStart Duration
				(motorStartAlert, "MotorStart",                                                               // Inrush overcurrent delay must be less than MotorStart Duration
					"The Motor Start Duration must be greater than the Inrush Overcurrent Delay.");           // Inrush overcurrent delay must be less than MotorStart Duration
			textFields[7].requestFocus();
		}
	}
	//Delat-up value must be between  0 an 255
	private static void validateDeltaUp() throws IOException {
		short deltaUpVal = (short) DataConversion                                                             // Delta-up value must be between  0 an 255
				.DataConversion_Pb_StringtoInt_Int_M(textFields[15].getText());                               // Delta-up value must be between  0 an 255

		if (deltaUpVal < 0 || deltaUpVal > 255) {                                                            // Delta-up value must be between  0 an 255
			validationErrorFlag = false;                                                                      // Delta-up value must be between  0 an 255
			Alert deltaUpAlert = null;                                                                        // Delta-up value must be between  0 an 255
			CouplingAlert.CouplingAlert_Pd_DialogBoxes_m                                                      // Delta-up value must be between  0 an 255
				(deltaUpAlert, "Position Delta Up direction",                                                // Delta-up value must be between  0 an 255
					"Enter value between 0-255 in Position Delta SS-HS Up Textfield ");                       // Delta-up value must be between  0 an 255
			textFields[15].requestFocus();                                                                    // Delta-up value must be between  0 an 255
		}

	}
	
	//Delat-down value must be between  0 an 255
	private static void validateDeltaDn() throws IOException {
		short deltaDnVal = (short) DataConversion                                                           // Delta-down value must be between  0 an 255
				.DataConversion_Pb_StringtoInt_Int_M(textFields[16].getText());                             // Delta-down value must be between  0 an 255

		if (deltaDnVal < 0 || deltaDnVal > 255) {                                                          // Delta-down value must be between  0 an 255
			validationErrorFlag = false;                                                                    // Delta-down value must be between  0 an 255
			Alert deltaUpAlert = null;                                                                      // Delta-down value must be between  0 an 255
			CouplingAlert.CouplingAlert_Pd_DialogBoxes_m                                                    // Delta-down value must be between  0 an 255
				(deltaUpAlert, "Position Delta Down direction",                                             // Delta-down value must be between  0 an 255
					"Enter value between 0-255 in Position Delta SS-HS Down Textfield");                    // Delta-down value must be between  0 an 255
			textFields[16].requestFocus();                                                                  // Delta-down value must be between  0 an 255
		}

	}
	// reset input Type 1: value between 0 and 65535 Reset type 1 min length
	private static void validateResetTyp1minLength() throws IOException {
		int resetTyp1minLength = DataConversion                                                             // reset input Type 1: value between 0 and 65535 Reset type 1 min length
				.DataConversion_Pb_StringtoInt_Int_M(textFields[13].getText());                             // reset input Type 1: value between 0 and 65535 Reset type 1 min length

		if (resetTyp1minLength < 0 || resetTyp1minLength > 65535) {                                        // reset input Type 1: value between 0 and 65535 Reset type 1 min length
			validationErrorFlag = false;                                                                    // reset input Type 1: value between 0 and 65535 Reset type 1 min length
			Alert deltaUpAlert = null;                                                                      // reset input Type 1: value between 0 and 65535 Reset type 1 min length
			CouplingAlert.CouplingAlert_Pd_DialogBoxes_m                                                    // reset input Type 1: value between 0 and 65535 Reset type 1 min length
				(deltaUpAlert, "Pulses input error",                                                        // reset input Type 1: value between 0 and 65535 Reset type 1 min length
					"Enter value between 0-65535 in Reset Type 1 min length Textfield");                    // reset input Type 1: value between 0 and 65535 Reset type 1 min length
			textFields[13].requestFocus();                                                                  // reset input Type 1: value between 0 and 65535 Reset type 1 min length
		}

	}

	// reset input Type 2: value between 0 and 65535 Reset type 2 length
	private static void validateResetTyp2Length() throws IOException {
		int resetTyp2Length = DataConversion                                                               // reset input Type 2: value between 0 and 65535 Reset type 2 length
				.DataConversion_Pb_StringtoInt_Int_M(textFields[17].getText());                            // reset input Type 2: value between 0 and 65535 Reset type 2 length

		if (resetTyp2Length < 0 || resetTyp2Length > 65535) {                                            // reset input Type 2: value between 0 and 65535 Reset type 2 length
			validationErrorFlag = false;                                                                   // reset input Type 2: value between 0 and 65535 Reset type 2 length
			Alert deltaUpAlert = null;                                                                     // reset input Type 2: value between 0 and 65535 Reset type 2 length
			CouplingAlert.CouplingAlert_Pd_DialogBoxes_m                                                   // reset input Type 2: value between 0 and 65535 Reset type 2 length
				(deltaUpAlert, "Pulses input error",                                                       // reset input Type 2: value between 0 and 65535 Reset type 2 length
					"Enter value between 0-65535 in Reset Type 2 Textfield");                              // reset input Type 2: value between 0 and 65535 Reset type 2 length
			textFields[17].requestFocus();                                                                 // reset input Type 2: value between 0 and 65535 Reset type 2 length
		}

	}
	
	// reset input Type 3: value between 0 and 65535 Reset type 3 length
	private static void validateResetTyp3Length() throws IOException {
		int resetTyp3Length = DataConversion                                                               // reset input Type 3: value between 0 and 65535 Reset type 3 length
				.DataConversion_Pb_StringtoInt_Int_M(textFields[18].getText());                            // reset input Type 3: value between 0 and 65535 Reset type 3 length

		if (resetTyp3Length < 0 || resetTyp3Length > 65535) {                                             // reset input Type 3: value between 0 and 65535 Reset type 3 length
			validationErrorFlag = false;                                                                   // reset input Type 3: value between 0 and 65535 Reset type 3 length
			Alert deltaUpAlert = null;                                                                     // reset input Type 3: value between 0 and 65535 Reset type 3 length
			CouplingAlert.CouplingAlert_Pd_DialogBoxes_m                                                   // reset input Type 3: value between 0 and 65535 Reset type 3 length
				(deltaUpAlert, "Pulses input error",                                                       // reset input Type 3: value between 0 and 65535 Reset type 3 length
					"Enter value between 0-65535 in Reset Type 3 Textfield");                              // reset input Type 3: value between 0 and 65535 Reset type 3 length
			textFields[18].requestFocus();                                                                 // reset input Type 3: value between 0 and 65535 Reset type 3 length
		}

	}
}
