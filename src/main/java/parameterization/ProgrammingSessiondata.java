package parameterization;

import connection.ConnectECU;
import connection.LinBus;

import javafx.application.Platform;

import fenlaren.ManageButtons;
import fenlaren.ManageDialoguepanel;

import programming.ECUProgramming;

import ui.UpdateHmi;

/**
 * Handles each slave reply during a programming session. Every accepted reply either sends the
 * next block or, for the last reply code, ends the session.
 */
public class ProgrammingSessiondata {
    //variable declaration
    public static boolean ProgrammingSessiondata_Pb_PSFlag_Bool_V  = false;

    //Constants declaration
    private static final String ProgrammingSession_Pt_Slaveresponse0_Stg_V_F = "55";
    /**
     * Replies are compared as exact strings, so any other text or any zero checksum does nothing.
     */
    private static final String ProgrammingSession_Pt_Slaveresponse1_Stg_V_F = "01";
    private static final String ProgrammingSession_Pt_Slaveresponse2_Stg_V_F = "02";
    private static final String ProgrammingSession_Pt_Slaveresponse3_Stg_V_F = "04";
    private static final String ProgrammingSession_Pt_Slaveresponse4_Stg_V_F = "08";
    private static final String ProgrammingSession_Pt_Slaveresponse5_Stg_V_F = "10";


    /** Description: This function handles the slave response during the programming session
     * @param Slaveresponse - String variable that gets assignment from the slave response bytes
     * @param checksum - byte variable that used to determine reception of valid data from the slave
    */
    public static void ProgrammingSessiondata_Pb_Data_M(String Slaveresponse,byte checksum) {
        // This check stands apart from the else-if chain below. Because the codes differ, at most
        // one branch still runs per call. The post-increment sends the current block and then
        // advances the counter: a count of 3 sends block 3 and leaves 4.
        if ( Slaveresponse.equals(ProgrammingSession_Pt_Slaveresponse0_Stg_V_F) && checksum != 0){
            //valid data received
           ECUProgramming.ECUProgramming_Pb_Sendblock_M(ECUProgramming.ECUProgramming_Pb_Block_count_Shrt_V++);

        }
        if ( Slaveresponse.equals(ProgrammingSession_Pt_Slaveresponse1_Stg_V_F) && checksum != 0){
            //valid data received
            ECUProgramming.ECUProgramming_Pb_Sendblock_M(ECUProgramming.ECUProgramming_Pb_Block_count_Shrt_V++);

        }else if ( Slaveresponse.equals(ProgrammingSession_Pt_Slaveresponse2_Stg_V_F) && checksum != 0){
            //valid data received
            ECUProgramming.ECUProgramming_Pb_Sendblock_M(ECUProgramming.ECUProgramming_Pb_Block_count_Shrt_V++);

        }else if ( Slaveresponse.equals(ProgrammingSession_Pt_Slaveresponse3_Stg_V_F) && checksum != 0){
            //valid data received
            ECUProgramming.ECUProgramming_Pb_Sendblock_M(ECUProgramming.ECUProgramming_Pb_Block_count_Shrt_V++);

        }else if ( Slaveresponse.equals(ProgrammingSession_Pt_Slaveresponse4_Stg_V_F) && checksum != 0){
            //valid data received
            ECUProgramming.ECUProgramming_Pb_Sendblock_M(ECUProgramming.ECUProgramming_Pb_Block_count_Shrt_V++);

        }else if ( Slaveresponse.equals(ProgrammingSession_Pt_Slaveresponse5_Stg_V_F) && checksum != 0){
            //valid data received
            //start schedule
            ConnectECU.ConnectECU_Pb_Response_Lng_V = ConnectECU.ConnectECU_Pb_Library_V.BLC_sendCommand(ConnectECU.ConnectECU_Pb_ChannelHandle_Lng_V, ConnectECU.ConnectECU_Pb_ScheduleNormalMode_Stg_V_F);
            // A nonzero reply skips the whole reset. The block count, the session flag and the
            // disabled buttons then stay as they were.
            if(ConnectECU.ConnectECU_Pb_Response_Lng_V == 0) {
                //reset values
                ECUProgramming.ECUProgramming_Pb_Block_count_Shrt_V = 0x00;
                //status dialogue
                Platform.runLater( new Runnable() {
                    @Override
                    public void run() {
                        //Dialoguescreen triggered
                        ManageDialoguepanel.ManageDialoguepanel_Pb_Status_M();
                    }
                });

                //btn color change
                Parameterization.Parameterization_Pb_JFXButtonarray_JFXBtn_a_V[4].setStyle("-fx-background-color: #008000"); //green
                //delay

                try {
                    // This blocks the calling thread, so the green style stays at least 500 ms
                    // before it is cleared.
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                //Get Com session to HMISession
                LinBus.comsession = LinBus.LinBus_Pb_BusSession_en.HMISESSION;
                //button reset
                Parameterization.Parameterization_Pb_JFXButtonarray_JFXBtn_a_V[4].setStyle("");
                //button enable
                ManageButtons.ManageButtons_Pb_DisableButton_M(false);
                //make hmi session
                UpdateHmi.UpdateHmi_Pb_StartHmiTimer_M();
                //PS flag reset
                ProgrammingSessiondata_Pb_PSFlag_Bool_V = false;
            }
        }
    }
}
