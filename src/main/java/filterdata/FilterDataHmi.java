/*
 * Decodes two kinds of received packets into static fields of VirtualHmi and turns the stored raw
 * voltage and current into physical values for plotting. Packet 1 gives motor pulses from bytes
 * 1-2, current from byte 3, voltage from byte 4 and the maximum position from bytes 5-6. Packet 2
 * gives the minimum position from bytes 1-2 and passes the whole array to PhysicalConversion for
 * status decoding. Neither method reads byte 0.
 */
package filterdata;

import conversion.DataConversion;
import conversion.PhysicalConversion;

import hmi.VirtualHmi;

/**
 * Class: FilterDataHmi
 * Description: Class containing functions that filter out the received data packets, 
 *              and apply conversion where necessary and finally store it. 
 * @Function FilterDataHmi_Pb_DataPacket1_M
 * @Function FilterDataHmi_Pb_DataPacket2_M
 * @Function FilterDataHmi_Pd_GetVoltageValue_Fl_M
 * @Function FilterDataHmi_Pd_GetCurrentValue_Fl_M
 */

public class FilterDataHmi {                
    
    public static void FilterDataHmi_Pb_DataPacket1_M(byte[] data){
        // Each two-byte field is turned into two hex strings, which are passed in index order to
        // the hex-to-decimal conversion and then converted for display.
        VirtualHmi.VirtualHmi_Pb_MotorPulses_Stg_V = PhysicalConversion.PhysicalConversion_Pb_MotorsPulses_Stg_M(DataConversion.DataConversion_Pb_HexToDecimal_Int_M(DataConversion.DataConversion_Pb_ByteToHexString_Stg_M(data[1]),DataConversion.DataConversion_Pb_ByteToHexString_Stg_M(data[2])));
        VirtualHmi.VirtualHmi_Pb_Maxpositionstatus_Stg_V = DataConversion.DataConversion_Pb_InttoString_Stg_M(DataConversion.DataConversion_Pb_HexToDecimal_Int_M(DataConversion.DataConversion_Pb_ByteToHexString_Stg_M(data[5]),DataConversion.DataConversion_Pb_ByteToHexString_Stg_M(data[6])));
        // Current and voltage stay raw here; scaling to physical units happens only in the two
        // getters below.
        VirtualHmi.VirtualHmi_Pb_Current_Fl_V = DataConversion.DataConversion_Pb_ByteToInt_Int_M(data[3]);
        VirtualHmi.VirtualHmi_Pb_Voltage_Fl_V = DataConversion.DataConversion_Pb_ByteToInt_Int_M(data[4]);         
    }
    
    public static void FilterDataHmi_Pb_DataPacket2_M(byte[] data){
        VirtualHmi.VirtualHmi_Pb_Minpositionstatus_Stg_V = DataConversion.DataConversion_Pb_InttoString_Stg_M(DataConversion.DataConversion_Pb_HexToDecimal_Int_M(DataConversion.DataConversion_Pb_ByteToHexString_Stg_M(data[1]),DataConversion.DataConversion_Pb_ByteToHexString_Stg_M(data[2])));
        PhysicalConversion.PhysicalConversion_Pb_InitStatus_M(data);
        PhysicalConversion.PhysicalConversion_Pb_NormalizeStatus_M(data);
        PhysicalConversion.PhysicalConversion_Pb_ReversionStatus_M(data);
        VirtualHmi.VirtualHmi_Pb_Errorstatus_Stg_V = PhysicalConversion.PhysicalConversion_Pb_GetHmiErrorType_Stg_M(data);
    }
   
    /**
     * Converts the raw value at call time and caches nothing, so each call reflects the most
     * recently stored packet 1 value.
     */
    protected static float FilterDataHmi_Pd_GetVoltageValue_Fl_M(){
        return PhysicalConversion.PhysicalConversion_Pb_GetPhysicalVoltage_Fl_M(VirtualHmi.VirtualHmi_Pb_Voltage_Fl_V);
    }
    
    protected static float FilterDataHmi_Pd_GetCurrentValue_Fl_M(){
        return PhysicalConversion.PhysicalConversion_Pb_GetPhysicalCurrent_Fl_M(VirtualHmi.VirtualHmi_Pb_Current_Fl_V);    
    }    
}
