package parameterization;

import alert.ErrorMessages;

import com.jfoenix.controls.JFXButton;
import com.jfoenix.controls.JFXCheckBox;
import com.jfoenix.controls.JFXComboBox;
import com.jfoenix.controls.JFXTextField;

import connection.ConnectECU;
import connection.LinBus;

import filehandling.FileHandling;
import filehandling.SaveCurrentParameters;

import java.awt.Desktop;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

import fenlaren.ManageButtons;

import ui.UpdateHmi;

/**
 * Builds the parameterization screen by attaching a handler to each button. The button array must
 * hold at least five entries: 0 uploads saved parameters, 1 saves, 2 reads from the ECU, 3 opens
 * mail and 4 parameterizes the ECU.
 */
public class Parameterization {

    //global variable declaration
    public static boolean Parameterization_Pb_ResetTyp1_Bol_V = false;
    /**
     * The three reset-type flags are set only by the combo box listener, and each selection of
     * index 0, 1 or 2 leaves exactly one of them true.
     */
    public static boolean Parameterization_Pb_ResetTyp2_Bol_V = false;
    public static boolean Parameterization_Pb_ResetTyp3_Bol_V = false;
    public static JFXButton[] Parameterization_Pb_JFXButtonarray_JFXBtn_a_V = null;

  //Constant parameters
    private static final String Parameterization_Pt_Fileextension_Stg_V_F = ".bin";
    /**
     * These are compared with the combo box's selected index, not its text, so reordering the
     * combo items changes which reset type is chosen.
     */
    private static final short Parameterization_Pt_RESETTYPE1_Shrt_V_F = 0x00;
    private static final short Parameterization_Pt_RESETTYPE2_Shrt_V_F = 0x01;
    private static final short Parameterization_Pt_RESETTYPE3_Shrt_V_F = 0x02;

    /**
     * The button array is stored before any handler method runs, because those methods read it
     * from the static field. Each new instance replaces that field and registers fresh handlers.
     * The text field array needs at least 19 entries, since indices 13, 17 and 18 are used.
     */
    public Parameterization(JFXTextField[] Parameterization_Pt_Param_JFXTFld_a,JFXComboBox[] Parameterization_Pt_Param_JFXCmBox_a,JFXButton[] Parameterization_Pt_Param_JFXBtn_a,JFXCheckBox[] Parameterization_Pt_Param_JFXChkBox_a){
        //UI Params assignment
        Parameterization_Pb_JFXButtonarray_JFXBtn_a_V = Parameterization_Pt_Param_JFXBtn_a;

        //Used to generate parameters during event triggered or manually initiated
        new GenerateParameters(Parameterization_Pt_Param_JFXTFld_a,Parameterization_Pt_Param_JFXCmBox_a,Parameterization_Pt_Param_JFXChkBox_a);

        //load previous set parameters
        Parameterization_Pt_LoadPrevParameters_M();

        //parameterization of ECU
        Parameterization_Pt_ParameterizeECU_M();

        //Read Parameters from ECU
        Parameterization_Pt_ReadParameters_M();

        //perform saving parameters
        Parameterization_Pt_SaveParameter_M();

        //perform uploading saved parameters
        Parameterization_Pt_ActivateUploadParametersButton_M();

        //send email to support
        Parameterization_Pt_SendMail_M();

        //perform operation based on selection of reset type
        Parameterization_Pt_ResetTypeTextfieldSettings_M(Parameterization_Pt_Param_JFXCmBox_a,Parameterization_Pt_Param_JFXTFld_a);

    }


    /** Description : This function performed the settings inorder to perform operations based on the conditons meeting
     * @param JFXCmBox_a - JFXComboBox array assignment
     * @param JFXTFld_a - JFXTextField array assignment
     */
    private static void Parameterization_Pt_ResetTypeTextfieldSettings_M(JFXComboBox[] JFXCmBox_a, JFXTextField[] JFXTFld_a) {
        // Index 0, 1 or 2 enables text field 13, 17 or 18 respectively and disables the other two.
        // A cleared selection reports -1, matches no branch and leaves the fields and flags as
        // they were.
        JFXCmBox_a[0].getSelectionModel().selectedIndexProperty().addListener((new ChangeListener<Number>() {
            @Override
            public void changed(ObservableValue<? extends Number> ov, Number oldvalue, Number newvalue) {
                if (newvalue.shortValue() == Parameterization_Pt_RESETTYPE1_Shrt_V_F) {
                    JFXTFld_a[13].setDisable(false);
                    Parameterization_Pb_ResetTyp1_Bol_V = true;
                    JFXTFld_a[17].setDisable(true);
                    Parameterization_Pb_ResetTyp2_Bol_V = false;
                    JFXTFld_a[18].setDisable(true);
                    Parameterization_Pb_ResetTyp3_Bol_V = false;

                } else if(Parameterization_Pt_RESETTYPE2_Shrt_V_F == newvalue.shortValue()){
                    JFXTFld_a[13].setDisable(true);
                    Parameterization_Pb_ResetTyp1_Bol_V = false;
                    JFXTFld_a[17].setDisable(false);
                    Parameterization_Pb_ResetTyp2_Bol_V = true;
                    JFXTFld_a[18].setDisable(true);
                    Parameterization_Pb_ResetTyp3_Bol_V = false;

                }else if( Parameterization_Pt_RESETTYPE3_Shrt_V_F == newvalue.shortValue()){
                    JFXTFld_a[13].setDisable(true);
                    Parameterization_Pb_ResetTyp1_Bol_V = false;
                    JFXTFld_a[17].setDisable(true);
                    Parameterization_Pb_ResetTyp2_Bol_V = false;
                    JFXTFld_a[18].setDisable(false);
                    Parameterization_Pb_ResetTyp3_Bol_V = true;

                }
            }
        }));
    }

    /**
     * Description:This function updates the previous saved parameters from the saved file location
    */
    private static void Parameterization_Pt_LoadPrevParameters_M(){
        //check file exists
        if(SaveCurrentParameters.SaveCurrentParameters_Pb_Filexists_Bool_M()){
            //read the saved parameters
            try {
                // A read failure is only printed, so startup continues with whatever state the
                // read left behind.
                SaveCurrentParameters.SaveCurrentParameters_Pb_ReadParameters_M();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }else{
            //create new file
            SaveCurrentParameters.SaveCurrentParameters_Pb_CreateFile_M();
        }
    }

    /** Description: This function gets triggered on ParameterizeECU Event by the user
    */
    private static void Parameterization_Pt_ParameterizeECU_M(){
            //based on ParameterizationECU event triggers execution using the available com channels
            JFXButton btn_flashparams = Parameterization_Pb_JFXButtonarray_JFXBtn_a_V[4];
            btn_flashparams.setOnAction(event -> {
                try{
                // Validation may throw IOException, which is caught below, so nothing is sent when
                // validation fails.
                if(ErrorMessages.ErrorMessages_Pb_Validate_Bol_M()) {
                    //proceed only if no programming session is running and the BabyLIN library is loaded
                    if(!ProgrammingSessiondata.ProgrammingSessiondata_Pb_PSFlag_Bool_V && ConnectECU.ConnectECU_Pb_Library_V != null) {
                        //hmi session gets stopped
                        UpdateHmi.UpdateHmi_Pb_StopHmiTimer_M();

                        //Ask user for saving parameters
                        try {
                            // A failure here is only printed, and parameterization still goes
                            // ahead without a save.
                            ReadWriteParameters.ReadWriteParameters_Pd_PromptSaveParametersWarning_M();
                        } catch (NumberFormatException | IOException e1) {
                            e1.printStackTrace();
                        }


                        //Get com session initialized
                        LinBus.comsession = LinBus.LinBus_Pb_BusSession_en.PROGRAMMINGSESSION;
                        //Fetch input parameter field data
                        GenerateParameters.GenerateParameters_Pb_GetParameters_M();
                        // A zero response means the schedule was accepted and the buttons stay
                        // disabled until the slave finishes. Any other value returns the bus to
                        // the HMI session and restarts the HMI timer.
                        ConnectECU.ConnectECU_Pb_Response_Lng_V = ConnectECU.ConnectECU_Pb_Library_V.BLC_sendCommand(ConnectECU.ConnectECU_Pb_ChannelHandle_Lng_V, ConnectECU.ConnectECU_Pb_ScheduleProgrammingReadingMode_Stg_V_F);
                        if (ConnectECU.ConnectECU_Pb_Response_Lng_V != 0L) {
                            //reset values
                            ProgrammingSessiondata.ProgrammingSessiondata_Pb_PSFlag_Bool_V = false;
                            //Get Com back to Hmi Session
                            LinBus.comsession = LinBus.LinBus_Pb_BusSession_en.HMISESSION;
                            //Make hmi in session
                            UpdateHmi.UpdateHmi_Pb_StartHmiTimer_M();


                        }else{
                            //disable buttons while the ECU is being parameterized
                            ManageButtons.ManageButtons_Pb_DisableButton_M(true);
                        }
                        // The button turns red whether or not the command was accepted.
                        // ProgrammingSessiondata turns it green and then clears it once the final
                        // slave response arrives.
                        btn_flashparams.setStyle("-fx-background-color: #ff0000;"); //red
                    }
                }
                }catch(IOException e){
                    e.printStackTrace();
                }});
    }

    /** Description: This function gets triggered on SaveParameters Event by the user
    */
    private static void Parameterization_Pt_SaveParameter_M(){
        //based on saveparameters event triggers saving of parameters
        JFXButton btn_saveparams = Parameterization_Pb_JFXButtonarray_JFXBtn_a_V[1];
        // Nothing is written unless every input passes validation.
        btn_saveparams.setOnAction(event -> {
            try{
                //check all the inputs are entered
                if(ErrorMessages.ErrorMessages_Pb_Validate_Bol_M()) {
                    //ask for the file location to save the parameters to
                    FileHandling.FileHandling_Pb_SetFileLocation_M(Parameterization_Pt_Fileextension_Stg_V_F);
                    //creates file and save parameters
                    try {
                        ReadWriteParameters.ReadWriteParameters_Pd_WriteParametersToFile_M();
                    } catch (NumberFormatException | IOException e1) {
                        e1.printStackTrace();
                    }
                }
            }catch(IOException e){
                e.printStackTrace();
            }
        });
    }

    /** Description: This function gets triggered on LoadParameter Event by the user
    */
    private static void Parameterization_Pt_ActivateUploadParametersButton_M(){
        //based on loadparameters event load parameters to the screen
        JFXButton btn_uploadparams = Parameterization_Pb_JFXButtonarray_JFXBtn_a_V[0];
        // The file is read from whatever location the chooser leaves set, and failures are only
        // printed.
        btn_uploadparams.setOnAction(event -> {
            //file location need to be obtained
            FileHandling.FileHandling_Pb_GetFileLocation_M();
            try {
                ReadWriteParameters.ReadWriteParameters_Pd_ReadParametersFromFile_M();
            } catch (FileNotFoundException e1) {
                e1.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
    }

    /** Description: This function gets triggered on ReadParameters Event by the user
    */
    private static void Parameterization_Pt_ReadParameters_M(){
        //initiate reading parameters from ECU
        JFXButton btn_readparams = Parameterization_Pb_JFXButtonarray_JFXBtn_a_V[2];
        btn_readparams.setOnAction(event -> {
            // This sends the same schedule string as parameterization. The READPARAMETERS session
            // value is what tells the two apart.
            if(!ReadParameters.ReadParamters_Pb_ReqFlag_Bool_V && ConnectECU.ConnectECU_Pb_Library_V != null){
                //hmi session gets stopped
                UpdateHmi.UpdateHmi_Pb_StopHmiTimer_M();

                LinBus.comsession = LinBus.LinBus_Pb_BusSession_en.READPARAMETERS;
                ConnectECU.ConnectECU_Pb_Response_Lng_V = ConnectECU.ConnectECU_Pb_Library_V.BLC_sendCommand(ConnectECU.ConnectECU_Pb_ChannelHandle_Lng_V, ConnectECU.ConnectECU_Pb_ScheduleProgrammingReadingMode_Stg_V_F);

                // On a nonzero response the programming flag is cleared, the bus goes back to the
                // HMI session and the timer restarts, just as in parameterization.
                if (ConnectECU.ConnectECU_Pb_Response_Lng_V != 0L) {
                    //reset values
                    ProgrammingSessiondata.ProgrammingSessiondata_Pb_PSFlag_Bool_V = false;
                    //Get Com back to Hmi Session
                    LinBus.comsession = LinBus.LinBus_Pb_BusSession_en.HMISESSION;
                    //Make hmi in session
                    UpdateHmi.UpdateHmi_Pb_StartHmiTimer_M();
                }
            }
        });
    }

    /** Description : This function gets triggered on sending mail event
    */
    private static void Parameterization_Pt_SendMail_M(){
        //evoke send mail
        JFXButton btn_sendmail = Parameterization_Pb_JFXButtonarray_JFXBtn_a_V[3];
        btn_sendmail.setOnAction(event -> {

            Desktop desktop = null;
            // The assignment inside the condition calls getDesktop only after isDesktopSupported
            // returns true.
            if (Desktop.isDesktopSupported() && (desktop = Desktop.getDesktop())
                    .isSupported(Desktop.Action.MAIL)) {
                URI mailto = null;
                String emailAddress = "mailto:support@mail.example";
                try {
                    mailto = new URI(emailAddress);
                } catch (URISyntaxException e1) {
                    e1.printStackTrace();
                }
                // AWT reaches the mail client through GTK, whose lock the FX thread holds: a thread of its own
                final Desktop mailer = desktop;
                // Lambdas capture only effectively final locals, so desktop and mailto are copied
                // into finals first.
                final URI address = mailto;
                // The handler returns at once. An IOException from the mail client is only printed
                // on this thread.
                new Thread(() -> {
                    try {
                        mailer.mail(address);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }).start();
            }

            else {
                // This is thrown from inside the FX event handler, so it reaches that thread's
                // uncaught exception handler rather than any caller.
                throw new RuntimeException("OS doesn't support mailto;");
            }
        });
    }
}
