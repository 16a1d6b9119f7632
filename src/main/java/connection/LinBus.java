/*
 * Sends LIN traffic through the library object held by ConnectECU and stores each call's return
 * code in the shared ConnectECU response field. Signal writes go through LinBus_Pb_Setsignal_M,
 * which also toggles the HMI button-press indicator and calls the library only while the previous
 * response is 0. Raw master requests go straight out, and the dissignal routine sends one text
 * command per listed signal. Every library call here overwrites the same response field, so the
 * last call to run decides what the next signal write's gate sees.
 */
package connection;

import hmi.Command;
import hmi.Signal;

import ui.UpdateHmi;

public class LinBus {

    /**
     * Session kinds a caller can keep in comsession, which starts out null.
     */
    public static enum LinBus_Pb_BusSession_en
    {
    	HMISESSION,
    	PROGRAMMINGSESSION,
    	READPARAMETERS,
    	FREESESSION
    }
	
    public static LinBus_Pb_BusSession_en comsession = null;
	private static final String LinBus_Pt_Space_Stg_V_F=" ";
	private static final String LinBus_Pt_CONSTANT_Stg_V_F="1;";
	private static final String LinBus_Pt_DISSIGNAL_Stg_V_F="dissignal";
	/**
	 * True after a call to LinBus_Pb_Setsignal_M whose pending HMI command was anything other than
	 * Command_No, false after one that saw Command_No; it drives the button-press toggle.
	 */
	public static boolean LinBus_Pb_NO_REQ_flg=false;

  // Button set Signal & set Command
  public static  void LinBus_Pb_Setsignal_M(long connectECU_Pb_ChannelHandle_long_V,long updateHmi_Pb_Signal_Int_V,long command)
  {
      // Button press is shown only from the second consecutive request on
      if(UpdateHmi.UpdateHmi_Pb_Command_Lng_V!=Command.Command_Pb_CommandType_En.Command_No.value)
        {
           // On the first non-idle command after an idle one the flag is still false, so
           // Button_Press is set true; while commands keep arriving the flag stays true and every
           // later call sets Button_Press false.
           if(!LinBus_Pb_NO_REQ_flg)
             {
                UpdateHmi.UpdateHmi_Pb_Set_M(UpdateHmi.UpdateHmiParam.Button_Press,true);
             }
           else
             {
              UpdateHmi.UpdateHmi_Pb_Set_M(UpdateHmi.UpdateHmiParam.Button_Press,false);
             }
           LinBus_Pb_NO_REQ_flg=true;
         }
         else
         {
           // Seeing Command_No clears the flag, so the next command again counts as the first one.
           LinBus_Pb_NO_REQ_flg=false;
         }

    // The signal is written only when the stored response is 0, and the library's result then
    // replaces it, so a nonzero result blocks later signal writes until another call here (raw
    // write or dissignal) stores a 0 again.
    if(ConnectECU.ConnectECU_Pb_Response_Lng_V==0)
      {
        ConnectECU.ConnectECU_Pb_Response_Lng_V = ConnectECU.ConnectECU_Pb_Library_V.BLC_setsig(connectECU_Pb_ChannelHandle_long_V, updateHmi_Pb_Signal_Int_V, command);
      }
  }


  // write to bus method
    public static void LinBus_Pb_WritetoBus_M(byte[] data,int len)
   {
       // Unlike the signal write, this call is not gated on the previous response; it always runs
       // and always replaces the stored result, using the channel handle kept in ConnectECU rather
       // than one passed in.
       ConnectECU.ConnectECU_Pb_Response_Lng_V = ConnectECU.ConnectECU_Pb_Library_V.BLC_sendRawMasterRequest(ConnectECU.ConnectECU_Pb_ChannelHandle_Lng_V, data, len);
   }


/*
	 * dissignal functionality
     */

    public static void LinBus_Pb_DissignalSignals_M() {

	//Dissignal Signals
	//dissignal MOVREQ 1;
	Linbus_Pt_Dissignal_M(ConnectECU.ConnectECU_Pb_ChannelHandle_Lng_V,Signal.Signal_Pb_SignalList_En.MOVREQ.toString());
	// Twenty-five commands go out in this order, MOVREQ, then the CASCORESP, MASTERREQB and
	// SLAVERESPB groups; since each overwrites the response field, only SLAVERESPB7's result
	// remains afterwards.
	Linbus_Pt_Dissignal_M(ConnectECU.ConnectECU_Pb_ChannelHandle_Lng_V,Signal.Signal_Pb_SignalList_En.CASCORESP0.toString());
	Linbus_Pt_Dissignal_M(ConnectECU.ConnectECU_Pb_ChannelHandle_Lng_V,Signal.Signal_Pb_SignalList_En.CASCORESP1.toString());
	Linbus_Pt_Dissignal_M(ConnectECU.ConnectECU_Pb_ChannelHandle_Lng_V,Signal.Signal_Pb_SignalList_En.CASCORESP2.toString());
	Linbus_Pt_Dissignal_M(ConnectECU.ConnectECU_Pb_ChannelHandle_Lng_V,Signal.Signal_Pb_SignalList_En.CASCORESP3.toString());
	Linbus_Pt_Dissignal_M(ConnectECU.ConnectECU_Pb_ChannelHandle_Lng_V,Signal.Signal_Pb_SignalList_En.CASCORESP4.toString());
	Linbus_Pt_Dissignal_M(ConnectECU.ConnectECU_Pb_ChannelHandle_Lng_V,Signal.Signal_Pb_SignalList_En.CASCORESP5.toString());
	Linbus_Pt_Dissignal_M(ConnectECU.ConnectECU_Pb_ChannelHandle_Lng_V,Signal.Signal_Pb_SignalList_En.CASCORESP6.toString());
	Linbus_Pt_Dissignal_M(ConnectECU.ConnectECU_Pb_ChannelHandle_Lng_V,Signal.Signal_Pb_SignalList_En.CASCORESP7.toString());
	Linbus_Pt_Dissignal_M(ConnectECU.ConnectECU_Pb_ChannelHandle_Lng_V,Signal.Signal_Pb_SignalList_En.MASTERREQB0.toString());
	Linbus_Pt_Dissignal_M(ConnectECU.ConnectECU_Pb_ChannelHandle_Lng_V,Signal.Signal_Pb_SignalList_En.MASTERREQB1.toString());
	Linbus_Pt_Dissignal_M(ConnectECU.ConnectECU_Pb_ChannelHandle_Lng_V,Signal.Signal_Pb_SignalList_En.MASTERREQB2.toString());
	Linbus_Pt_Dissignal_M(ConnectECU.ConnectECU_Pb_ChannelHandle_Lng_V,Signal.Signal_Pb_SignalList_En.MASTERREQB3.toString());
	Linbus_Pt_Dissignal_M(ConnectECU.ConnectECU_Pb_ChannelHandle_Lng_V,Signal.Signal_Pb_SignalList_En.MASTERREQB4.toString());
	Linbus_Pt_Dissignal_M(ConnectECU.ConnectECU_Pb_ChannelHandle_Lng_V,Signal.Signal_Pb_SignalList_En.MASTERREQB5.toString());
	Linbus_Pt_Dissignal_M(ConnectECU.ConnectECU_Pb_ChannelHandle_Lng_V,Signal.Signal_Pb_SignalList_En.MASTERREQB6.toString());
	Linbus_Pt_Dissignal_M(ConnectECU.ConnectECU_Pb_ChannelHandle_Lng_V,Signal.Signal_Pb_SignalList_En.MASTERREQB7.toString());

	Linbus_Pt_Dissignal_M(ConnectECU.ConnectECU_Pb_ChannelHandle_Lng_V,Signal.Signal_Pb_SignalList_En.SLAVERESPB0.toString());
	Linbus_Pt_Dissignal_M(ConnectECU.ConnectECU_Pb_ChannelHandle_Lng_V,Signal.Signal_Pb_SignalList_En.SLAVERESPB1.toString());
	Linbus_Pt_Dissignal_M(ConnectECU.ConnectECU_Pb_ChannelHandle_Lng_V,Signal.Signal_Pb_SignalList_En.SLAVERESPB2.toString());
	Linbus_Pt_Dissignal_M(ConnectECU.ConnectECU_Pb_ChannelHandle_Lng_V,Signal.Signal_Pb_SignalList_En.SLAVERESPB3.toString());
	Linbus_Pt_Dissignal_M(ConnectECU.ConnectECU_Pb_ChannelHandle_Lng_V,Signal.Signal_Pb_SignalList_En.SLAVERESPB4.toString());
	Linbus_Pt_Dissignal_M(ConnectECU.ConnectECU_Pb_ChannelHandle_Lng_V,Signal.Signal_Pb_SignalList_En.SLAVERESPB5.toString());
	Linbus_Pt_Dissignal_M(ConnectECU.ConnectECU_Pb_ChannelHandle_Lng_V,Signal.Signal_Pb_SignalList_En.SLAVERESPB6.toString());
	Linbus_Pt_Dissignal_M(ConnectECU.ConnectECU_Pb_ChannelHandle_Lng_V,Signal.Signal_Pb_SignalList_En.SLAVERESPB7.toString());

    }

    /*
     *
     * Dissignal signal
     *
     *
     */
    private static void Linbus_Pt_Dissignal_M(long connectECU_Pb_ChannelHandle_long_V, String val) {
	// Builds the command text from the constants, for example the enum text CASCORESP0 becomes
	// "dissignal CASCORESP0 1;"; reassigning the parameter leaves the caller's string untouched.
	val=LinBus_Pt_DISSIGNAL_Stg_V_F + LinBus_Pt_Space_Stg_V_F + val +LinBus_Pt_Space_Stg_V_F + LinBus_Pt_CONSTANT_Stg_V_F;
	// No check of the previous response is made here, so a failure in one command does not stop
	// the following ones in the list.
	ConnectECU.ConnectECU_Pb_Response_Lng_V = ConnectECU.ConnectECU_Pb_Library_V.BLC_sendCommand(connectECU_Pb_ChannelHandle_long_V, val);
    }
}
