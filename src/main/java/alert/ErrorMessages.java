/*
 * Checks the parameter values typed into an array of text fields and reports each broken rule in a
 * blocking alert. The constructor stores the array in a static field, so an instance must be
 * created before the static entry point runs, and a newer instance replaces the array for every
 * caller. Each private check reads fields by fixed index, parses them through DataConversion and
 * clears a shared static flag on failure. The entry point sets the flag to true, runs every check
 * without stopping at the first failure, and returns the flag, so one run can raise several
 * alerts.
 */
package alert;

import com.jfoenix.controls.JFXTextField;

import conversion.DataConversion;

import hmi.VirtualHmi;

import java.io.IOException;

/**
 * Field indices as the checks read them: 0 and 1 are undervoltage and overvoltage high, 2 and 3
 * the low pair, 4 the overcurrent threshold, 5 the block current threshold, 6 the maximum inrush
 * current, 7 the motor start duration, 8 the inrush overcurrent delay, 9 the stall timeout, 10 the
 * runout duration, 11 the maximum movement duration, 12 the overcurrent delay, 13 the reset type 1
 * minimum length, 14 the memory position, 15 and 16 delta up and down, and 17 and 18 the reset
 * type 2 and 3 lengths. The array must hold at least 19 fields.
 */
public class ErrorMessages {

	// Text fields to validate
	private static JFXTextField[] textFields = null;

	// Private members
	private static boolean validationErrorFlag;

	/**
	 * Fixed undercurrent bound; the overcurrent field must be strictly above it.
	 */
	private static final float UNDERCURRENT_OFFSET = 0.18F;
	/**
	 * Lower bound for the six timing fields, which must be strictly greater than it.
	 */
	private static final int ZERO_OFFSET = 0;
	/**
	 * Shared upper limit for the maximum inrush current, both current thresholds and both
	 * overvoltages; the alert texts print it with a decimal comma as 19,8.
	 */
	private static final float MAX_VALUE = 19.8F;

	// Constructor. Set the textFields
	public ErrorMessages(JFXTextField[] textFieldsParam) {
		// Assigns the static field, so until some instance is built the array is null and
		// validation throws NullPointerException at its first field read.
		textFields = textFieldsParam;
	}

	// Validate all the textFields
	public static boolean ErrorMessages_Pb_Validate_Bol_M() throws IOException {
		// The flag is static and outlives a run, so it must be reset here; otherwise one earlier
		// failure would make every later run report failure.
		validationErrorFlag = true;

		// Checks run in this order, and each alert waits for the user before the next check
		// starts; when several failing checks request focus, the last one in this order keeps it.
		validateOvercurrUndercurr();
		validateMemPosOutsideDrivRange();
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
		
		// True only if no check cleared the flag.
		return validationErrorFlag;
	}

	// Memory Position must be within End Positions
	private static void validateMemPosOutsideDrivRange() throws IOException {
		// End positions come from VirtualHmi strings, not from the text fields, and are measured
		// from the minimum end position.
		int maxEndPos = DataConversion.DataConversion_Pb_StringtoInt_Int_M
				(VirtualHmi.VirtualHmi_Pb_Maxpositionstatus_Stg_V)
				- DataConversion.DataConversion_Pb_StringtoInt_Int_M
				(VirtualHmi.VirtualHmi_Pb_Minpositionstatus_Stg_V);
		// Subtracting the minimum from itself gives 0, so the lower end of the range is 0 on this
		// relative scale.
		int minEndPos = DataConversion.DataConversion_Pb_StringtoInt_Int_M
				(VirtualHmi.VirtualHmi_Pb_Minpositionstatus_Stg_V)
				- DataConversion.DataConversion_Pb_StringtoInt_Int_M
				(VirtualHmi.VirtualHmi_Pb_Minpositionstatus_Stg_V);
		// Memory position and deltas stay int here, unlike the short casts in the separate delta
		// checks.
		int memPos = DataConversion.DataConversion_Pb_StringtoInt_Int_M(textFields[14].getText());
		int deltaUp = DataConversion.DataConversion_Pb_StringtoInt_Int_M(textFields[15].getText());
		int deltaDn = DataConversion.DataConversion_Pb_StringtoInt_Int_M(textFields[16].getText());

		// Both inequalities are strict. Example: minimum 100, maximum 1100, delta down 20 and
		// delta up 30 give maxEndPos 1000 and minEndPos 0, so memPos must satisfy 20 < memPos <
		// 970; 20 and 970 fail, while 21 and 969 pass.
		if (minEndPos + deltaDn >= memPos || maxEndPos - deltaUp <= memPos) {
			validationErrorFlag = false;
			CouplingAlert.CouplingAlert_Pd_DialogBoxes_M
			         ("Memory Position Error",
					"The Memory Position must be within the two End Positions & Delta positions");
			textFields[14].requestFocus();
		}
	}

	// Inrush overcurrent delay  must be less than max move duration
	private static void validateInrushOvCurrDelMaxMovDur() throws IOException {
		// The short cast wraps values above 32767, so an entry of 40000 becomes -25536 before the
		// comparison; the same cast is used in the timing and motor start checks.
		short inrushOverCurrentDelay = (short) DataConversion
				.DataConversion_Pb_StringtoInt_Int_M
				(textFields[8].getText());
		short maxMovDur = (short) DataConversion
				.DataConversion_Pb_StringtoInt_Int_M
				(textFields[11].getText());

		// Equal values fail; the delay must be strictly less than the maximum movement duration.
		if (inrushOverCurrentDelay >= maxMovDur) { // User error
			validationErrorFlag = false;
			CouplingAlert.CouplingAlert_Pd_DialogBoxes_M
			        ("Inrush Overcurrent Delay Error",
					"The Maximum Movement Duration must be greater than the Inrush Overcurrent Delay.");
			textFields[11].requestFocus();
		}
	}

	// Check for conditions of current thresholds
	private static void validateCurrentThresholds() throws IOException {
		// Float fields go through DecimalReplace before parsing, as in every float check here.
		float maxInrushCurrent = DataConversion
				.DataConversion_Pb_StringtoFloat_Float_M
				 (DataConversion
				.DataConversion_Pb_DecimalReplace_Stg_M(textFields[6].getText()));
		float blockCurrentThreshold = DataConversion
				.DataConversion_Pb_StringtoFloat_Float_M
				(DataConversion
				.DataConversion_Pb_DecimalReplace_Stg_M(textFields[5].getText()));
		float overCurrentThreshold = DataConversion
				.DataConversion_Pb_StringtoFloat_Float_M
				(DataConversion
				.DataConversion_Pb_DecimalReplace_Stg_M(textFields[4].getText()));

		// Example: inrush 10.0 with block 8.0 and over 9.5 passes; inrush 9.5 with over 9.5 fails
		// because both comparisons are strict; 19.8 passes the upper limit and 19.9 fails it. No
		// field gets focus on this error.
		if (maxInrushCurrent <= blockCurrentThreshold || maxInrushCurrent <= overCurrentThreshold
				|| maxInrushCurrent > MAX_VALUE) {
			validationErrorFlag = false;
			CouplingAlert.CouplingAlert_Pd_DialogBoxes_M
					("Current Thresholds",
					"The following must apply: Maximum Inrush Current > Block Current Threshold and Over Current Threshold");
		}
	}
	
	// Block and over current thresholds must be between 0 and MAX_VALUE
	private static void validateBlockOverCurrentThresholds() throws IOException {
		float blockCurrentThreshold = DataConversion                                                                                
				.DataConversion_Pb_StringtoFloat_Float_M                                                                             
				(DataConversion                                                                                                        
				.DataConversion_Pb_DecimalReplace_Stg_M(textFields[5].getText()));
		float overCurrentThreshold = DataConversion
				.DataConversion_Pb_StringtoFloat_Float_M
				(DataConversion
				.DataConversion_Pb_DecimalReplace_Stg_M(textFields[4].getText()));

		// Both ends are inclusive, so 0.0 and 19.8 pass; the two fields are tested separately and
		// can raise two alerts in one run.
		if (blockCurrentThreshold < 0.0f || blockCurrentThreshold > MAX_VALUE) { 
			validationErrorFlag = false;                                                                             
			CouplingAlert.CouplingAlert_Pd_DialogBoxes_M
			        ("Block Current Thresholds",
					" Enter Blockcurrent Threshold values between 0.0...19,8 [A] ");                 
			
		}
		// Field 4 was already required to exceed 0.18 by the first check, so a value between 0 and
		// 0.18 passes here but has already failed there.
		if (overCurrentThreshold < 0.0f || overCurrentThreshold > MAX_VALUE) { 
			validationErrorFlag = false;                                                                             
			CouplingAlert.CouplingAlert_Pd_DialogBoxes_M
			        ("Over Current Thresholds",
					" Enter Overcurrent Threshold values between 0.0...19,8 [A] ");  
                                      
		}
	}

	// Timings should be greater then 0
	private static void validateTimeouts() throws IOException {
		// All six timings are read as shorts; field 8 is also compared in the inrush delay and
		// motor start checks.
		short motorStartDuration = (short) DataConversion
				.DataConversion_Pb_StringtoInt_Int_M
				(textFields[7].getText());
		short inrushOvercurrentDelay = (short) DataConversion
				.DataConversion_Pb_StringtoInt_Int_M
				(textFields[8].getText());
		short stallTimeout = (short) DataConversion
				.DataConversion_Pb_StringtoInt_Int_M
				(textFields[9].getText());
		short runoutDuration = (short) DataConversion
				.DataConversion_Pb_StringtoInt_Int_M
				(textFields[10].getText());
		short maxMovDuration = (short) DataConversion
				.DataConversion_Pb_StringtoInt_Int_M
				(textFields[11].getText());
		short overcurrentDelay = (short) DataConversion
				.DataConversion_Pb_StringtoInt_Int_M
				(textFields[12].getText());

		// Any single zero or negative timing raises one combined alert, without moving focus.
		if (motorStartDuration <= ZERO_OFFSET || inrushOvercurrentDelay <= ZERO_OFFSET
				|| stallTimeout <= ZERO_OFFSET || runoutDuration <= ZERO_OFFSET
				|| maxMovDuration <= ZERO_OFFSET || overcurrentDelay <= ZERO_OFFSET) {
			validationErrorFlag = false;
			CouplingAlert.CouplingAlert_Pd_DialogBoxes_M
			       ("Timings",
					"Timing Parameters must be greater than zero.");
		}
	}

	// Check for conditions of Overvoltage - Undervoltage
	private static void validateOvervoltUndervoltHigh() throws IOException {
		float overvoltage = DataConversion
				.DataConversion_Pb_StringtoFloat_Float_M
				(DataConversion
				.DataConversion_Pb_DecimalReplace_Stg_M(textFields[1].getText()));

		float undervoltage = DataConversion
				.DataConversion_Pb_StringtoFloat_Float_M
				(DataConversion
				.DataConversion_Pb_DecimalReplace_Stg_M(textFields[0].getText()));

		// Only negative values fail; 0 passes this test.
		if (undervoltage < 0f) {                                                                                  // Undervoltage must not be negative                                        
			validationErrorFlag = false;
			CouplingAlert.CouplingAlert_Pd_DialogBoxes_M("Undervoltage High","Undervoltage High value must be greater than Zero");
		}

		// The else-if tests the 19.8 limit only when the ordering holds, so at most one of these
		// two alerts appears. Example: under 12.0 with over 11.0 gives the ordering alert, under
		// 12.0 with over 20.0 gives the limit alert, and over 19.8 passes.
		if (overvoltage <= undervoltage) {
			validationErrorFlag = false;
			CouplingAlert.CouplingAlert_Pd_DialogBoxes_M
			("Overvoltage - Undervoltage", "Overvoltage High must be greater than Undervoltage High.");
			
		} else if (overvoltage > MAX_VALUE) {                                                                        // Overvoltage must be greater than undervoltage but less then MAX_VALUE
			validationErrorFlag = false;
			CouplingAlert.CouplingAlert_Pd_DialogBoxes_M
			("Overvoltage High","The following must apply:  19,8 V > Overvoltage High > Undervoltage High ");
			
		}
	}

	/**
	 * Applies the same negative, ordering and upper-limit rules as the high pair, to fields 2 and
	 * 3.
	 */
	private static void validateOvervoltUndervoltLow()                                                          // Overvoltage must be greater than undervoltage
			throws NumberFormatException, IOException {
		float overvoltage = DataConversion
				.DataConversion_Pb_StringtoFloat_Float_M
				(DataConversion
				.DataConversion_Pb_DecimalReplace_Stg_M(textFields[3].getText()));
		float undervoltage = DataConversion
				.DataConversion_Pb_StringtoFloat_Float_M         
				(DataConversion
				.DataConversion_Pb_DecimalReplace_Stg_M(textFields[2].getText()));

		if (undervoltage < 0f) {                                                                                // Undervoltage must not be negative                                     
			validationErrorFlag = false;
			CouplingAlert.CouplingAlert_Pd_DialogBoxes_M("Undervoltage Low","Undervoltage Low value must be greater than Zero");
			 
		}

		if (overvoltage <= undervoltage) {
			validationErrorFlag = false;
			CouplingAlert.CouplingAlert_Pd_DialogBoxes_M
			("Overvoltage - Undervoltage", "Overvoltage Low must be greater than Undervoltage Low.");
			
		} else if (overvoltage > MAX_VALUE) {                                                                  // Overvoltage must be greater than undervoltage but less then MAX_VALUE
			validationErrorFlag = false;
			CouplingAlert.CouplingAlert_Pd_DialogBoxes_M
			("Overvoltage Low","The following must apply:  19,8 V > Overvoltage Low > Undervoltage Low ");
			
		}

	}

	// Check for conditions of Overcurrent - Undercurrent
	private static void validateOvercurrUndercurr() throws IOException {
		// Reads the same field 4 that later checks treat as the overcurrent threshold.
		float overcurrent = DataConversion
				.DataConversion_Pb_StringtoFloat_Float_M
				 (DataConversion
				.DataConversion_Pb_DecimalReplace_Stg_M(textFields[4].getText()));
           
		float undercurrent = UNDERCURRENT_OFFSET;

		// The comparison is strict, so an entry of exactly 0.18 fails.
		if (overcurrent <= undercurrent) {
			validationErrorFlag = false;
			CouplingAlert.CouplingAlert_Pd_DialogBoxes_M
				("Overcurrent - Undercurrent",
					"The Overcurrent must be greater than 0,18A."); 
			// Moves focus to the overcurrent field; a later failing check that also requests focus
			// will take it.
			textFields[4].requestFocus();
		}
	}

	// Check for conditions of Inrush overcurrent delay Must be less than MotorStart Duration
	private static void validateMotorStart() throws IOException {
		short inrushOverCurrentDelay = (short) DataConversion
				.DataConversion_Pb_StringtoInt_Int_M(textFields[8].getText());
		short motorStartDuration = (short) DataConversion
				.DataConversion_Pb_StringtoInt_Int_M(textFields[7].getText());

		// Together with the movement duration check, this keeps the inrush delay strictly below
		// both the motor start duration and the maximum movement duration.
		if (motorStartDuration <= inrushOverCurrentDelay) {
			validationErrorFlag = false;
			CouplingAlert.CouplingAlert_Pd_DialogBoxes_M
				("MotorStart",
					"The Motor Start Duration must be greater than the Inrush Overcurrent Delay.");
			textFields[7].requestFocus();
		}
	}
	//Delat-up value must be between  0 an 255
	private static void validateDeltaUp() throws IOException {
		// The short cast happens before the range test, so an entry of 65600 wraps to 64 and
		// passes.
		short deltaUpVal = (short) DataConversion
				.DataConversion_Pb_StringtoInt_Int_M(textFields[15].getText());

		// 0 and 255 are both accepted.
		if (deltaUpVal < 0 || deltaUpVal > 255) {
			validationErrorFlag = false;
			CouplingAlert.CouplingAlert_Pd_DialogBoxes_M
				("Position Delta Up direction",
					"Enter value between 0-255 in Position Delta SS-HS Up Textfield ");
			textFields[15].requestFocus();
		}

	}
	
	//Delat-down value must be between  0 an 255
	private static void validateDeltaDn() throws IOException {
		short deltaDnVal = (short) DataConversion
				.DataConversion_Pb_StringtoInt_Int_M(textFields[16].getText());

		// The same inclusive 0 to 255 rule and short cast as delta up, applied to field 16.
		if (deltaDnVal < 0 || deltaDnVal > 255) {
			validationErrorFlag = false;
			CouplingAlert.CouplingAlert_Pd_DialogBoxes_M
				("Position Delta Down direction",
					"Enter value between 0-255 in Position Delta SS-HS Down Textfield");
			textFields[16].requestFocus();
		}

	}
	// reset input Type 1: value between 0 and 65535 Reset type 1 min length
	private static void validateResetTyp1minLength() throws IOException {
		// Kept as int rather than short so that values up to 65535 can be compared; a short would
		// wrap 65535 to -1.
		int resetTyp1minLength = DataConversion
				.DataConversion_Pb_StringtoInt_Int_M(textFields[13].getText());

		// Both ends are inclusive; anything outside 0 to 65535 fails and focuses field 13.
		if (resetTyp1minLength < 0 || resetTyp1minLength > 65535) {
			validationErrorFlag = false;
			CouplingAlert.CouplingAlert_Pd_DialogBoxes_M
				("Pulses input error",
					"Enter value between 0-65535 in Reset Type 1 min length Textfield");
			textFields[13].requestFocus();
		}

	}

	// reset input Type 2: value between 0 and 65535 Reset type 2 length
	private static void validateResetTyp2Length() throws IOException {
		int resetTyp2Length = DataConversion
				.DataConversion_Pb_StringtoInt_Int_M(textFields[17].getText());

		// The same 0 to 65535 rule as reset type 1, applied to field 17.
		if (resetTyp2Length < 0 || resetTyp2Length > 65535) {
			validationErrorFlag = false;
			CouplingAlert.CouplingAlert_Pd_DialogBoxes_M
				("Pulses input error",
					"Enter value between 0-65535 in Reset Type 2 Textfield");
			textFields[17].requestFocus();
		}

	}
	
	// reset input Type 3: value between 0 and 65535 Reset type 3 length
	private static void validateResetTyp3Length() throws IOException {
		int resetTyp3Length = DataConversion
				.DataConversion_Pb_StringtoInt_Int_M(textFields[18].getText());

		// The same rule again, for field 18; this is the last check, so its focus request
		// overrides any earlier one.
		if (resetTyp3Length < 0 || resetTyp3Length > 65535) {
			validationErrorFlag = false;
			CouplingAlert.CouplingAlert_Pd_DialogBoxes_M
				("Pulses input error",
					"Enter value between 0-65535 in Reset Type 3 Textfield");
			textFields[18].requestFocus();
		}

	}
}
