/*
 * Static helpers that turn raw bus bytes into unsigned numbers and hex text, rebuild multi-byte
 * values from hex digit pairs, split a 16-bit value into its high and low byte, and convert
 * between numbers and strings. Nothing is stored between calls, and the parsing helpers throw
 * NumberFormatException on malformed text.
 */
package conversion;

public class DataConversion
{
	private static final int DataConversion_Pt_HexBase_Int_V_F=16, DataConversion_Pt_BytesConversion_Int_V_F=256;

	private static final String DataConversion_Pt_Stringformat_Stg_V_F="%02X";
	
	/**
	 * Substring bounds into the four-digit hex text: characters 0 to 2 hold the high byte, 2 to 4
	 * the low byte.
	 */
	private static final short DataConversion_Pt_MSB0_Shrt_V_F=0,DataConversion_Pt_MSB2_Shrt_V_F=2,DataConversion_Pt_LSB2_Shrt_V_F=2,DataConversion_Pt_LSB4_Shrt_V_F=4;

	private static final String DataConversion_Pt_MSB_Stg_V_F="MSB",DataConversion_Pt_LSB_Stg_V_F="LSB",DataConversion_Pt_CONVERSION_Stg_V_F="%04X";

	public static String DataConversion_Pb_ByteToHexString_Stg_M(byte data)
	{
		// The byte is printed as an unsigned two-digit upper-case value, so -1 gives "FF" and 10
		// gives "0A".
		return String.format(DataConversion.DataConversion_Pt_Stringformat_Stg_V_F, data);
	}
	public static int DataConversion_Pb_HexToDecimal_Int_M(String msb,String lsb)
	{
		// The lsb argument supplies the leading digits: msb "34" and lsb "12" give "1234", which
		// is 4660.
		return Integer.parseInt(lsb+msb, DataConversion_Pt_HexBase_Int_V_F);
	}
	public static long DataConversion_Pb_HexToDecimal_Lng_M(String msb,String b3,String b2,String lsb)
    {
		// Digits are joined lsb, b2, b3, msb, so msb "04", b3 "03", b2 "02", lsb "01" give
		// "01020304", which is 16909060.
		return Long.parseLong(lsb+b2+b3+msb, DataConversion_Pt_HexBase_Int_V_F);
    }
	public static int DataConversion_Pb_ByteToInt_Int_M(byte bytevalue)
	{
		int intvalue=0;

		if(bytevalue<0)
		{
			// Adds 256 to negative bytes so the result lies in 0 to 255, for example -1 becomes
			// 255 and -128 becomes 128.
			intvalue=bytevalue+DataConversion.DataConversion_Pt_BytesConversion_Int_V_F;
		}
		else
		{
			intvalue=bytevalue;
		}
		return intvalue;
	}
	public static short DataConversion_Pb_ByteToShort_Short_M(byte bytevalue)
	{
		short shortvalue=0;

		if(bytevalue<0)
		{
			// Same unsigned mapping as the int version; 0 to 255 always fits in a short, so the
			// cast loses nothing.
			shortvalue=(short) (bytevalue+DataConversion.DataConversion_Pt_BytesConversion_Int_V_F);
		}
		else
		{
			shortvalue=bytevalue;
		}
		return shortvalue;
	}
	public static byte DataConversion_Pb_BytesConversion_Byte_M(int num,String nibble)
	{
		
				
		byte val=0;
		
		// Meant for num in 0 to 65535; outside that range the hex text has more than four digits
		// and the fixed substrings no longer pick the high and low byte.
		String str=String.format(DataConversion.DataConversion_Pt_CONVERSION_Stg_V_F, num);
		
		switch(nibble)
		{
          case DataConversion_Pt_MSB_Stg_V_F:
        	  // For num 4660 the text is "1234", so "MSB" yields 0x12 (18) and "LSB" yields 0x34
        	  // (52).
        	  val=(byte) Integer.parseInt(str.substring(DataConversion.DataConversion_Pt_MSB0_Shrt_V_F,DataConversion.DataConversion_Pt_MSB2_Shrt_V_F), DataConversion.DataConversion_Pt_HexBase_Int_V_F);
        	  break;
          case DataConversion_Pt_LSB_Stg_V_F:
        	  val=(byte) Integer.parseInt(str.substring(DataConversion.DataConversion_Pt_LSB2_Shrt_V_F,DataConversion.DataConversion_Pt_LSB4_Shrt_V_F), DataConversion.DataConversion_Pt_HexBase_Int_V_F);
         	  break;
		}
		
		// A nibble other than "MSB" or "LSB" leaves val at 0; a null nibble makes the String
		// switch throw NullPointerException.
		return val;
	}
	public static String DataConversion_Pb_InttoString_Stg_M(int data)
	{
		return String.valueOf(data);
	}
	public static String DataConversion_Pb_ShorttoString_Stg_M(short data)
	{
		return String.valueOf(data);
	}
	public static String DataConversion_Pb_FloattoString_Stg_M(float data)
	{
		return String.valueOf(data);
	}
	public static int DataConversion_Pb_StringtoInt_Int_M(String data)
	{
		return Integer.parseInt(data);
	}
    public static String DataConversion_Pb_Stringformat_Stg_M(float data)
    {
		// String.format uses the default locale, so the result may carry a comma instead of a
		// point, which is why callers pass it through the comma replacement before parsing it
		// again.
		return String.format("%.1f",data);
    }
    public static String DataConversion_Pb_DecimalReplace_Stg_M(String data) 
  	{
		// Turns "7,8" into "7.8" so Float.valueOf, which expects a point, can parse text produced
		// in a comma locale.
		return data.replace(",", ".");
  	}
    public static float DataConversion_Pb_StringtoFloat_Float_M(String data)
    {
		return Float.valueOf(data);
    }
    
    /*
     * 
     * Formats a float with one digit after the decimal point
     * 
     * 
     */
    
    public static String DataConversion_Pb_floatTo1DecimalString_M(float floatVal) {
    	
    	return String.format("%.1f", floatVal);
    }
    
    public static int DataConversion_Pb_numberOfDigits_Int_M(float floatVal) {
    	
    	// Counts every character of the float's text, point and sign included, so 12.5f gives 4
    	// and -1.0f gives 4.
    	return String.valueOf(floatVal).length();
    }
    
 }
