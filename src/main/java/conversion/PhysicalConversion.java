/*
 * Converts raw ECU quantities to display text and back: current and voltage by fixed float factors
 * shown with one decimal, time by a factor of 2, and motor pulses relative to the stored minimum
 * position. The status and error methods test single bits in bytes 3 to 5 of a received frame and
 * write their text into VirtualHmi fields or into the shared error string, which the error method
 * also returns after switching on the HMI error display. The Digital methods reverse the display
 * conversions through DataConversion's string helpers and accept either a comma or a point as the
 * decimal separator.
 */
package conversion;

import hmi.Signal;
import hmi.VirtualHmi;

import ui.UpdateHmi;

public class PhysicalConversion
{
	 
	 /**
	  * Shared error text, starting as " --- "; only the error-type method overwrites it, and it
	  * keeps its last value between calls.
	  */
	 public static String PhysicalConversion_Pb_Errorstring_Stg_V = " --- ";

	private static final short PhysicalConversion_Pt_ScalingConstant_Shrt_V_F= 10,PhysicalConversion_Pt_TimeConstant_Shrt_V_F=2,PhysicalConversion_Pt_TRUE_Shrt_V_F=1,PhysicalConversion_Pt_BITMASK_Shrt_V_F=1,PhysicalConversion_Pt_DATAINDEX3_Shrt_V_F=3,PhysicalConversion_Pt_DATAINDEX4_Shrt_V_F=4,PhysicalConversion_Pt_DATAINDEX5_Shrt_V_F=5,PhysicalConversion_Pt_BITPOSITION0_Shrt_V_F=0,PhysicalConversion_Pt_BITPOSITION1_Shrt_V_F=1,PhysicalConversion_Pt_BITPOSITION2_Shrt_V_F=2,PhysicalConversion_Pt_BITPOSITION3_Shrt_V_F=3,PhysicalConversion_Pt_BITPOSITION4_Shrt_V_F=4,PhysicalConversion_Pt_BITPOSITION5_Shrt_V_F=5,PhysicalConversion_Pt_BITPOSITION6_Shrt_V_F=6,PhysicalConversion_Pt_BITPOSITION7_Shrt_V_F=7;
	
	private static final float PhysicalConversion_Pt_CurrentConversionConstant_Fl_V_F=0.077722654f, PhysicalConversion_Pt_VoltageConversionConstant_Fl_V_F=0.07835937f;
	
		public static String PhysicalConversion_Pb_PhysicalCurrent_Stg_M(int current)
	{
		// A raw value of 100 gives 7.7722654, shown as "7.8" or "7,8" depending on the default
		// locale.
		return String.format("%.1f",current*PhysicalConversion.PhysicalConversion_Pt_CurrentConversionConstant_Fl_V_F);
	}
	public static String PhysicalConversion_Pb_PhysicalVoltage_Stg_M(short volt)
	{
		// A raw value of 128 gives about 10.03, shown as "10.0".
		return String.format("%.1f", volt*PhysicalConversion.PhysicalConversion_Pt_VoltageConversionConstant_Fl_V_F);
	}
	public static String PhysicalConversion_Pb_PhysicalTime_Stg_M(short time)
	{
    	// The raw value is doubled, so 30 gives "60"; above 16383 the product no longer fits a
    	// short and the cast wraps it.
    	short val=(short)(time*PhysicalConversion.PhysicalConversion_Pt_TimeConstant_Shrt_V_F);
    	
		return DataConversion.DataConversion_Pb_ShorttoString_Stg_M(val);
	}
    public static short PhysicalConversion_Pb_DigitalTime_Shrt_M(String time)
    {
    	// Halves with integer division, so "61" and "60" both give 30; text that is not an integer
    	// throws NumberFormatException.
    	return (short)(DataConversion.DataConversion_Pb_StringtoInt_Int_M(time)/PhysicalConversion.PhysicalConversion_Pt_TimeConstant_Shrt_V_F);
    }
    public static String PhysicalConversion_Pb_PhysicalTimeSec_Stg_M(int time)
   	{
		// Integer division drops the remainder, so 61 gives "30".
		return DataConversion.DataConversion_Pb_InttoString_Stg_M(time/PhysicalConversion.PhysicalConversion_Pt_TimeConstant_Shrt_V_F);
   	}
       public static int PhysicalConversion_Pb_DigitalTimeSec_Int_M(String time)
       {
       	// Reverse of the seconds display: "30" gives 60.
       	return DataConversion.DataConversion_Pb_StringtoInt_Int_M(time)*PhysicalConversion.PhysicalConversion_Pt_TimeConstant_Shrt_V_F;
       }

	public static short PhysicalConversion_Pb_DigitalCurrent_Shrt_M(String current)
	{/*
		* Current is rounded to one decimal, then scaled back to the raw value
		*
		*
		*/
		String precision=DataConversion.DataConversion_Pb_Stringformat_Stg_M(DataConversion.DataConversion_Pb_StringtoFloat_Float_M(DataConversion.DataConversion_Pb_DecimalReplace_Stg_M(current)));
		// Traced for "7,8": the comma becomes a point, 7.8 is reformatted to one decimal, parsed
		// again, times 10 gives 78, divided by the factor gives about 1003.57, Math.round gives
		// 1004 and the integer division by 10 gives 100.
		return (short)Math.round(((DataConversion.DataConversion_Pb_StringtoFloat_Float_M(DataConversion.DataConversion_Pb_DecimalReplace_Stg_M(precision))*PhysicalConversion.PhysicalConversion_Pt_ScalingConstant_Shrt_V_F)/PhysicalConversion.PhysicalConversion_Pt_CurrentConversionConstant_Fl_V_F)/PhysicalConversion.PhysicalConversion_Pt_ScalingConstant_Shrt_V_F);
	}
	public static short PhysicalConversion_Pb_DigitalVoltage_Shrt_M(String volt)
	{
		/*
		 * Voltage is rounded to one decimal, then scaled back to the raw value
		 *
		 *
		 */
		String precision=DataConversion.DataConversion_Pb_Stringformat_Stg_M(DataConversion.DataConversion_Pb_StringtoFloat_Float_M(DataConversion.DataConversion_Pb_DecimalReplace_Stg_M(volt)));
		// Traced for "10,0": one decimal is kept, times 10 gives 100, divided by the factor gives
		// about 1276.2, rounding gives 1276 and the integer division by 10 gives 127.
		return (short)Math.round(((DataConversion.DataConversion_Pb_StringtoFloat_Float_M(DataConversion.DataConversion_Pb_DecimalReplace_Stg_M(precision))*PhysicalConversion.PhysicalConversion_Pt_ScalingConstant_Shrt_V_F)/PhysicalConversion.PhysicalConversion_Pt_VoltageConversionConstant_Fl_V_F)/ PhysicalConversion.PhysicalConversion_Pt_ScalingConstant_Shrt_V_F);
	}
	
	public static void PhysicalConversion_Pb_InitStatus_M(byte[] data)
	{
	   // Bit 5 of byte 3 decides INIT; the array must hold at least four bytes or the index
	   // throws. Masking with 1 after the shift makes the sign extension of negative bytes
	   // harmless.
	   if((((data[PhysicalConversion.PhysicalConversion_Pt_DATAINDEX3_Shrt_V_F])>>PhysicalConversion.PhysicalConversion_Pt_BITPOSITION5_Shrt_V_F) & PhysicalConversion.PhysicalConversion_Pt_BITMASK_Shrt_V_F)==PhysicalConversion.PhysicalConversion_Pt_TRUE_Shrt_V_F)
	   {          
		   VirtualHmi.VirtualHmi_Pb_Initstatus_Stg_V=" INIT ";
	   }
	   else
	   {    
		   VirtualHmi.VirtualHmi_Pb_Initstatus_Stg_V=" NOT_INIT ";  
	   }
	}
	
	public static void PhysicalConversion_Pb_NormalizeStatus_M(byte[] data)
	{
	
	   // Bit 4 of byte 3 decides the normalize text.
	   if((((data[PhysicalConversion.PhysicalConversion_Pt_DATAINDEX3_Shrt_V_F])>>PhysicalConversion.PhysicalConversion_Pt_BITPOSITION4_Shrt_V_F) & PhysicalConversion.PhysicalConversion_Pt_BITMASK_Shrt_V_F)==PhysicalConversion.PhysicalConversion_Pt_TRUE_Shrt_V_F)
	   {          
		   VirtualHmi.VirtualHmi_Pb_Normalizestatus_Stg_V=" NORM ";
	   }
	   else
	   {    
		   VirtualHmi.VirtualHmi_Pb_Normalizestatus_Stg_V=" NOT_NORM ";  
	   }
	   
	}
	
	public static void PhysicalConversion_Pb_ReversionStatus_M(byte[] data)
	{
	   // Bit 3 of byte 3 decides the reversion text; when clear the field gets " --- ".
	   if((((data[PhysicalConversion.PhysicalConversion_Pt_DATAINDEX3_Shrt_V_F])>>PhysicalConversion.PhysicalConversion_Pt_BITPOSITION3_Shrt_V_F) & PhysicalConversion.PhysicalConversion_Pt_BITMASK_Shrt_V_F)==PhysicalConversion.PhysicalConversion_Pt_TRUE_Shrt_V_F)
	   {          
		   VirtualHmi.VirtualHmi_Pb_Reversionstatus_Stg_V=" COLLISON ";
	   }
	   else
	   {    
		    VirtualHmi.VirtualHmi_Pb_Reversionstatus_Stg_V=" --- ";  
	   }
	   
	}
   public static String PhysicalConversion_Pb_GetHmiErrorType_Stg_M(byte[] data)
   {
	   // Bits are tested in a fixed order and the first set one wins, so a frame with byte 4 bits
	   // 1 and 2 both set reports table entry 1, not 3. Bytes 3 to 5 are read, so the frame needs
	   // at least six bytes. If no tested bit is set, the shared string keeps whatever it held
	   // before.
	   if((((data[PhysicalConversion.PhysicalConversion_Pt_DATAINDEX3_Shrt_V_F])>>PhysicalConversion.PhysicalConversion_Pt_BITPOSITION6_Shrt_V_F) & PhysicalConversion.PhysicalConversion_Pt_BITMASK_Shrt_V_F)==PhysicalConversion.PhysicalConversion_Pt_TRUE_Shrt_V_F)
	   {
		   PhysicalConversion_Pb_Errorstring_Stg_V=Signal.Signal_Pb_ErrorTable_Stg_a_V[0];
	   }
	   else if((((data[PhysicalConversion.PhysicalConversion_Pt_DATAINDEX4_Shrt_V_F])>>PhysicalConversion.PhysicalConversion_Pt_BITPOSITION1_Shrt_V_F) & PhysicalConversion.PhysicalConversion_Pt_BITMASK_Shrt_V_F)==PhysicalConversion.PhysicalConversion_Pt_TRUE_Shrt_V_F)
	   {
		   PhysicalConversion_Pb_Errorstring_Stg_V=Signal.Signal_Pb_ErrorTable_Stg_a_V[1];
	   }
	   else if((((data[PhysicalConversion.PhysicalConversion_Pt_DATAINDEX4_Shrt_V_F])>>PhysicalConversion.PhysicalConversion_Pt_BITPOSITION2_Shrt_V_F) & PhysicalConversion.PhysicalConversion_Pt_BITMASK_Shrt_V_F)==PhysicalConversion.PhysicalConversion_Pt_TRUE_Shrt_V_F)
	   {
		   // Byte 4 bit 2 is tested before bit 3 yet maps to entry 3 while bit 3 maps to entry 2,
		   // so table order and test order differ here and further down.
		   PhysicalConversion_Pb_Errorstring_Stg_V=Signal.Signal_Pb_ErrorTable_Stg_a_V[3];
	   }
	   else if((((data[PhysicalConversion.PhysicalConversion_Pt_DATAINDEX4_Shrt_V_F])>>PhysicalConversion.PhysicalConversion_Pt_BITPOSITION3_Shrt_V_F) & PhysicalConversion.PhysicalConversion_Pt_BITMASK_Shrt_V_F)==PhysicalConversion.PhysicalConversion_Pt_TRUE_Shrt_V_F)
	   {
		   PhysicalConversion_Pb_Errorstring_Stg_V=Signal.Signal_Pb_ErrorTable_Stg_a_V[2];
	   }
	   else if((((data[PhysicalConversion.PhysicalConversion_Pt_DATAINDEX4_Shrt_V_F])>>PhysicalConversion.PhysicalConversion_Pt_BITPOSITION5_Shrt_V_F) & PhysicalConversion.PhysicalConversion_Pt_BITMASK_Shrt_V_F)==PhysicalConversion.PhysicalConversion_Pt_TRUE_Shrt_V_F)
	   {
		   PhysicalConversion_Pb_Errorstring_Stg_V=Signal.Signal_Pb_ErrorTable_Stg_a_V[4];
	   }
	   else if((((data[PhysicalConversion.PhysicalConversion_Pt_DATAINDEX4_Shrt_V_F])>>PhysicalConversion.PhysicalConversion_Pt_BITPOSITION7_Shrt_V_F) & PhysicalConversion.PhysicalConversion_Pt_BITMASK_Shrt_V_F)==PhysicalConversion.PhysicalConversion_Pt_TRUE_Shrt_V_F)
	   {
		   PhysicalConversion_Pb_Errorstring_Stg_V=Signal.Signal_Pb_ErrorTable_Stg_a_V[6];
	   }
	   else if((((data[PhysicalConversion.PhysicalConversion_Pt_DATAINDEX4_Shrt_V_F])>>PhysicalConversion.PhysicalConversion_Pt_BITPOSITION6_Shrt_V_F) & PhysicalConversion.PhysicalConversion_Pt_BITMASK_Shrt_V_F)==PhysicalConversion.PhysicalConversion_Pt_TRUE_Shrt_V_F)
	   {
		   PhysicalConversion_Pb_Errorstring_Stg_V=Signal.Signal_Pb_ErrorTable_Stg_a_V[5];
	   }
	   else if((((data[PhysicalConversion.PhysicalConversion_Pt_DATAINDEX5_Shrt_V_F])>>PhysicalConversion.PhysicalConversion_Pt_BITPOSITION0_Shrt_V_F) & PhysicalConversion.PhysicalConversion_Pt_BITMASK_Shrt_V_F)==PhysicalConversion.PhysicalConversion_Pt_TRUE_Shrt_V_F)
	   {
		   PhysicalConversion_Pb_Errorstring_Stg_V=Signal.Signal_Pb_ErrorTable_Stg_a_V[7];
	   }
	   else if((((data[PhysicalConversion.PhysicalConversion_Pt_DATAINDEX4_Shrt_V_F])>>PhysicalConversion.PhysicalConversion_Pt_BITPOSITION0_Shrt_V_F) & PhysicalConversion.PhysicalConversion_Pt_BITMASK_Shrt_V_F)==PhysicalConversion.PhysicalConversion_Pt_TRUE_Shrt_V_F)
	   {
		   PhysicalConversion_Pb_Errorstring_Stg_V=Signal.Signal_Pb_ErrorTable_Stg_a_V[8];
	   }
	   else if((((data[PhysicalConversion.PhysicalConversion_Pt_DATAINDEX5_Shrt_V_F])>>PhysicalConversion.PhysicalConversion_Pt_BITPOSITION1_Shrt_V_F) & PhysicalConversion.PhysicalConversion_Pt_BITMASK_Shrt_V_F)==PhysicalConversion.PhysicalConversion_Pt_TRUE_Shrt_V_F)
	   {
		   PhysicalConversion_Pb_Errorstring_Stg_V=Signal.Signal_Pb_ErrorTable_Stg_a_V[9];
	   }
	   else if((((data[PhysicalConversion.PhysicalConversion_Pt_DATAINDEX3_Shrt_V_F])>>PhysicalConversion.PhysicalConversion_Pt_BITPOSITION0_Shrt_V_F) & PhysicalConversion.PhysicalConversion_Pt_BITMASK_Shrt_V_F)==PhysicalConversion.PhysicalConversion_Pt_TRUE_Shrt_V_F)
	   {
		   PhysicalConversion_Pb_Errorstring_Stg_V=Signal.Signal_Pb_ErrorTable_Stg_a_V[10];
	   }
	   else if((((data[PhysicalConversion.PhysicalConversion_Pt_DATAINDEX3_Shrt_V_F])>>PhysicalConversion.PhysicalConversion_Pt_BITPOSITION2_Shrt_V_F) & PhysicalConversion.PhysicalConversion_Pt_BITMASK_Shrt_V_F)==PhysicalConversion.PhysicalConversion_Pt_TRUE_Shrt_V_F)
	   {
		   PhysicalConversion_Pb_Errorstring_Stg_V=Signal.Signal_Pb_ErrorTable_Stg_a_V[12];
	   }
	   else if((((data[PhysicalConversion.PhysicalConversion_Pt_DATAINDEX3_Shrt_V_F])>>PhysicalConversion.PhysicalConversion_Pt_BITPOSITION1_Shrt_V_F) & PhysicalConversion.PhysicalConversion_Pt_BITMASK_Shrt_V_F)==PhysicalConversion.PhysicalConversion_Pt_TRUE_Shrt_V_F)
	   {
		   PhysicalConversion_Pb_Errorstring_Stg_V=Signal.Signal_Pb_ErrorTable_Stg_a_V[13];
	   }
	   /*
	   *  Error state button as active if error is there
	   * 
	   */
	   if(!PhysicalConversion_Pb_Errorstring_Stg_V.equals(UpdateHmi.UpdateHmi_Pb_ERRORSTRING_STG_V_F))
      {
       // The display is only ever switched on here; nothing in this method turns it off when the
       // text matches the no-error constant.
       UpdateHmi.UpdateHmi_Pb_Set_M(UpdateHmi.UpdateHmiParam.Error_Display,true);
      }
	   return PhysicalConversion_Pb_Errorstring_Stg_V;
   }
   
   public static float PhysicalConversion_Pb_GetPhysicalVoltage_Fl_M(float volt)
	{
	  // Returns the unrounded float, unlike the string version above, so 128 gives about 10.03.
	  return volt * PhysicalConversion.PhysicalConversion_Pt_VoltageConversionConstant_Fl_V_F;
	}
   public static float PhysicalConversion_Pb_GetPhysicalCurrent_Fl_M(float Current)
	 {
		 return Current * PhysicalConversion.PhysicalConversion_Pt_CurrentConversionConstant_Fl_V_F;
	 }
   
   /*
    *      MotorsPulses_Stg_M method integer to string conversion
    */
   public static String PhysicalConversion_Pb_MotorsPulses_Stg_M(int Pulses) {
       // Stays 0, shown as "0", when the pulse count is 0 or no numeric minimum position is
       // stored.
       int val=0;
       if(Pulses!=0 && VirtualHmi.VirtualHmi_Pb_Minpositionstatus_Stg_V!=null && !"---".equals(VirtualHmi.VirtualHmi_Pb_Minpositionstatus_Stg_V))
        {
         // With 500 pulses and a stored minimum of "120" the result is "380"; a stored text that
         // is not a plain integer makes the parse throw NumberFormatException.
         val = Pulses - DataConversion.DataConversion_Pb_StringtoInt_Int_M(VirtualHmi.VirtualHmi_Pb_Minpositionstatus_Stg_V);
        }
	return DataConversion.DataConversion_Pb_InttoString_Stg_M(val);
   }
}
