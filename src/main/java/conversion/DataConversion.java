package conversion;

public class DataConversion
{
	private static final int DataConversion_Pt_InitVal0_Int_V_F=0,DataConversion_Pb_HexBase_Int_V_F=16, DataConversion_Pb_BytesConversion_Int_V_F=256;

	private static final String DataConversion_Pt_Stringformat_Stg_V_F="%02X";
	
	private static final short DataConversion_Pt_MSB0_Shrt_V_F=0,DataConversion_Pt_MSB2_Shrt_V_F=2,DataConversion_Pt_LSB2_Shrt_V_F=2,DataConversion_Pt_LSB4_Shrt_V_F=4;

	private static final String DataConversion_Pt_MSB_Stg_V_F="MSB",DataConversion_Pt_LSB_Stg_V_F="LSB",DataConversion_Pt_CONVERSION_Stg_V_F="%04X";

	public static String DataConversion_Pb_ByteToHexString_Stg_M(byte data)
	{
		String hexstring = DataConversion.DataConversion_Pt_Stringformat_Stg_V_F;

		hexstring = String.format(hexstring, data);

		return hexstring;
	}
	public static int DataConversion_Pb_HexToDecimal_Int_M(String msb,String lsb)
	{
		int DataConversion_Pt_challengeval_Int_V=DataConversion.DataConversion_Pt_InitVal0_Int_V_F;
		
		DataConversion_Pt_challengeval_Int_V= Integer.parseInt(lsb+msb, DataConversion_Pb_HexBase_Int_V_F);
		
		return DataConversion_Pt_challengeval_Int_V;
	}
	public static long DataConversion_Pb_HexToDecimal_Int_M(String msb,String b3,String b2,String lsb)
    {
		long DataConversion_Pt_challengeval_Long_V=DataConversion.DataConversion_Pt_InitVal0_Int_V_F;
		
		DataConversion_Pt_challengeval_Long_V= Long.parseLong(lsb+b2+b3+msb, DataConversion_Pb_HexBase_Int_V_F);
    	
		return DataConversion_Pt_challengeval_Long_V;
    }
	public static int DataConversion_Pb_ByteToInt_Int_M(byte bytevalue)
	{
		int intvalue=0;

		if(bytevalue<0)
		{
			intvalue=bytevalue+DataConversion.DataConversion_Pb_BytesConversion_Int_V_F;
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
			shortvalue=(short) (bytevalue+DataConversion.DataConversion_Pb_BytesConversion_Int_V_F);
		}
		else
		{
			shortvalue=bytevalue;
		}
		return shortvalue;
	}
	public static byte DataConversion_Pt_BytesConversion_Byte_V_M(int num,String nibble)
	{
		
				
		byte val=0;
		
		String str=DataConversion.DataConversion_Pt_CONVERSION_Stg_V_F;
		
		str=String.format(str, num);
		
		switch(nibble)
		{
          case DataConversion_Pt_MSB_Stg_V_F:
        	  val=(byte) Integer.parseInt(str.substring(DataConversion.DataConversion_Pt_MSB0_Shrt_V_F,DataConversion.DataConversion_Pt_MSB2_Shrt_V_F), DataConversion.DataConversion_Pb_HexBase_Int_V_F);
        	  break;
          case DataConversion_Pt_LSB_Stg_V_F:
        	  val=(byte) Integer.parseInt(str.substring(DataConversion.DataConversion_Pt_LSB2_Shrt_V_F,DataConversion.DataConversion_Pt_LSB4_Shrt_V_F), DataConversion.DataConversion_Pb_HexBase_Int_V_F);
         	  break;
		}
		
		return val;
	}
	public static String DataConversion_Pb_InttoString_Stg_M(int data)
	{
		String val=String.valueOf(data);
		return val;
	}
	public static String DataConversion_Pb_ShorttoString_Stg_M(short data)
	{
		String val=String.valueOf(data);
		return val;
	}
	public static String DataConversion_Pb_FloattoString_Stg_M(float data)
	{
		String val=String.valueOf(data);
		return val;
	}
	public static int DataConversion_Pb_StringtoInt_Int_M(String data)
	{
		int val=Integer.parseInt(data);
		return val;
	}
    public static String DataConversion_Pb_Stringformat_Stg_M(float data)
    {
    	String val=String.format("%.1f",data);
		return val;
    }
    public static String DataConversion_Pb_DecimalReplace_Stg_M(String data) 
  	{
  		String val=data;
  		
		val=data.replace(",", ".");
		
		return val;
  	}
    public static float DataConversion_Pb_StringtoFloat_Float_M(String data)
    {
    	float val=Float.valueOf(data);
		return val;
    }
    
    /*
     * 
     * Formats a float with one digit after the decimal point
     * 
     * 
     */
    
    public static String DataConversion_Pb_floatTo2DecimalString_M(float floatVal) {
    	
    	String formattedString=String.format("%.1f", floatVal);
    	
	    return formattedString;
    }
    
    public static int DataConversion_Pb_numberOfDigits_Int_M(float floatVal) {
    	
	
    	String str = String.valueOf(floatVal);
	
    	int numberOfDigits = str.length();
	
	return numberOfDigits;
    }
    
 }
