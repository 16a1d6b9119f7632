/*
 * Connects this application to a BabyLIN LIN adapter through a JNA-loaded native library, and
 * disconnects from it, driven by the first toggle button in a shared array. The constructor first
 * copies the DLL and the SDF file out of the classpath into a fresh temporary folder, then
 * attaches a listener to that button: selecting it runs the connect sequence and deselecting it
 * runs the disconnect sequence. Connecting opens the first port, downloads the SDF, starts
 * schedule 1 on channel index 1, sends a disframe command, switches the bus session to the HMI
 * session, starts the HMI timer and registers a frame callback. Every failed connect step
 * deselects the button, and that fires the listener, so the disconnect path runs. All state is
 * static and is shared with other classes through the public fields.
 */
package connection;

import babylin.BabyLIN;

import com.jfoenix.controls.JFXToggleButton;
import com.sun.jna.Native;
import com.sun.jna.ptr.IntByReference;

import hmi.VirtualHmi;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;

import fenlaren.ManageButtons;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

import parameterization.Parameterization;
import parameterization.ProgrammingSessiondata;
import parameterization.ReadParameters;

import ui.UiController;
import ui.UpdateHmi;

public class ConnectECU {


	/************************************ PUBLIC VARIABLES ******************************/

	public static long ConnectECU_Pb_Response_Lng_V;
	/**
	 * Device handle returned by BLC_open; it stays 0 until a port is opened, and disconnect sends
	 * "stop;" only when it is positive.
	 */
	public static long ConnectECU_Pt_Handle_Lng_V=0L;

	public static final int ConnectECU_Pb_ResponseStatus_Int_V_F=0;
	/**
	 * Handle of the LIN channel at index 1 of the opened device; the schedule, disframe and
	 * callback calls all use it.
	 */
	public static long ConnectECU_Pb_ChannelHandle_Lng_V=0L;

	/**
	 * Stays null when extraction or loading of the DLL fails; both connect and disconnect return
	 * early in that case.
	 */
	public static BabyLIN.Dll ConnectECU_Pb_Library_V=null;

	/**
	 * Schedule commands are sent as plain strings through BLC_sendCommand; connect sends only the
	 * normal-mode one.
	 */
	public final static String ConnectECU_Pb_ScheduleNormalMode_Stg_V_F="start schedule 1";
	public final static String ConnectECU_Pb_ScheduleProgrammingReadingMode_Stg_V_F="start schedule 0";

	/**
	 * The constructor replaces this placeholder with the caller's array; index 0 is the connect
	 * toggle that every method here reads and writes.
	 */
	public static JFXToggleButton []ConnectECU_Pt_ToggleBtn_TBtn_V_a= new JFXToggleButton[UiController.UiController_Pb_Connect_TotNumTBtn_Shrt_V_F];


	/************************************ PRIVATE VARIABLES ******************************/

	private static final short ConnectECU_Pt_InitVal0_Shrt_V_F=0;

	
	/**
	 * Absolute path of the extracted SDF, set during construction and passed to BLC_loadSDF; it is
	 * null if copying failed.
	 */
	private static String ConnectECU_Pt_Sdfpath_Stg_V = null; 

	private static final String ConnectECU_Pt_dlldirectory_Stg_V_F = "/BabyLIN.dll";
	private static final String ConnectECU_Pt_Disframecommand_Stg_V_F = "disframe 255 1;";


	private static final short ConnectECU_Pt_Size_Shrt_V_F=2;
	/**
	 * Gives a capacity of 2, the same as the length of the port array built in connect.
	 */
	private static IntByReference ConnectECU_Pt_Sizereference_Int_V = new IntByReference(ConnectECU_Pt_Size_Shrt_V_F);


	private final static short ConnectECU_Pt_CONNECTFIRSTDEVICE_Shrt_V_F = 1;
	/**
	 * Passed as the mode argument of BLC_loadSDF.
	 */
	private final static short ConnectECU_Pt_DOWNLOADSDF_Shrt_V_F = 1;
	/**
	 * With the value 1 this is both the minimum count that must be exceeded (at least two
	 * channels) and the index of the channel that is used.
	 */
	private final static short ConnectECU_Pt_CHECKSLINCHANNEL_Shrt_V_F = 1;

	/*==============================================================================================================================================
    Constructor: ConnectECU
	Description:			Extracts the BabyLIN library and the SDF file and wires the connect toggle button.
	================================================================================================================================================*/	

	public ConnectECU(JFXToggleButton [] ConnectECU_Pt_Connectionsetting_TBtn_a){

		// The array must be stored before the listener is attached, because ConnectButton reads
		// index 0 from this field.
		ConnectECU_Pt_ToggleBtn_TBtn_V_a=ConnectECU_Pt_Connectionsetting_TBtn_a;
		// Extraction runs before the listener exists, so the library and SDF path are in place
		// before any connect attempt.
		ConnectECU_Pt_LoadFromJar_M();
		ConnectECU_Pt_ConnectButton_M();

	}

	/*==============================================================================================================================================
	Function name:			ConnectECU_Pb_DisconnectECU_M					 							          	
	Description:			Unregisters the frame callback, stops the device, closes all
							connections and resets the HMI state.

	Input Parameters:		None
	Return value:			None 
	================================================================================================================================================*/
	public static void ConnectECU_Pb_DisconnectECU_M(){

		// without the BabyLIN library nothing was connected
		if (ConnectECU_Pb_Library_V == null){
			return;
		}

		// Unregisters the frame callback by passing null; the rest of the teardown runs only when
		// this returns 0.
		ConnectECU_Pb_Response_Lng_V=ConnectECU_Pb_Library_V.BLC_registerFrameCallback(ConnectECU_Pb_ChannelHandle_Lng_V, null);
		if (ConnectECU_Pb_Response_Lng_V == 0L)
		{

			// A handle of 0 means no port was opened, so there is no device to send "stop;" to.
			if (ConnectECU_Pt_Handle_Lng_V > 0L)
			{
				ConnectECU_Pb_Library_V.BLC_sendCommand(ConnectECU_Pt_Handle_Lng_V,"stop;");
			}

			ConnectECU_Pb_Library_V.BLC_closeAll();
			UpdateHmi.UpdateHmi_Pb_StopHmiTimer_M();
			ConnectECU_Pt_ToggleBtn_TBtn_V_a[ConnectECU_Pt_InitVal0_Shrt_V_F].setText("Disonnected");
			ConnectECU_Pt_ToggleBtn_TBtn_V_a[ConnectECU_Pt_InitVal0_Shrt_V_F].setSelected(false);
			// Frees the bus session, so other code that checks it sees no HMI session in progress.
			LinBus.comsession=LinBus.LinBus_Pb_BusSession_en.FREESESSION;
			
			VirtualHmi.VirtualHmi_Pb_InitializeComponents_M(true);
			ManageButtons.ManageButtons_Pb_DisableButton_M(false);
			ProgrammingSessiondata.ProgrammingSessiondata_Pb_PSFlag_Bool_V=false;
			ReadParameters.ReadParamters_Pb_ReqFlag_Bool_V=false;
			// Clears any style set on the fifth parameterization button.
			Parameterization.Parameterization_Pb_JFXButtonarray_JFXBtn_a_V[4].setStyle("");
		}

	}

	/*==============================================================================================================================================
	Function name: 			 ConnectECU_Pt_ConnectECU_M             					 							          	
	Description:			Starts the connection to the BabyLIN device.

	Input Parameters:		None
	Return value:			None 
	================================================================================================================================================*/
	
	private static void ConnectECU_Pt_ConnectECU_M() {
		ConnectECU_Pt_Connectivity_M();
	}
	/*==============================================================================================================================================
	Function name:			ConnectECU_Pt_ConnectButton_M					 							          	
	Description:			Connects when the toggle button is selected and disconnects
							when it is deselected.

	Input Parameters:		None
	Return value:			None
	================================================================================================================================================*/

	private static void ConnectECU_Pt_ConnectButton_M(){

		// JavaFX calls this on every change of the selected state, including the
		// setSelected(false) calls made by a failed connect.
		ConnectECU_Pt_ToggleBtn_TBtn_V_a[ConnectECU_Pt_InitVal0_Shrt_V_F].selectedProperty().addListener((observable, oldValue, newValue) -> {
			if (newValue){
				ConnectECU_Pt_ConnectECU_M();		
			}else{
				ConnectECU_Pb_DisconnectECU_M();
			}
		});
	}

	/*==============================================================================================================================================
	Function name:			ConnectECU_Pt_LoadFromJar_M					 							          	
	Description:			Extracts the library and the SDF file into a new temporary folder.

	Input Parameters:		None
	Return value:			None 
	================================================================================================================================================*/
	private static void ConnectECU_Pt_LoadFromJar_M() {

		// The millisecond timestamp makes each run's folder unique; for example, getTime() 123456
		// gives "AC_123456", so both files land in tmpdir/AC_123456/lib-bin/.
		String path = "AC_"+new Date().getTime();
		ConnectECU_Pt_LoadLibrary_M(path, "BabyLIN");
		ConnectECU_Pt_Sdfpath_Stg_V= ConnectECU_Pt_Loadsdf_Stg_M(path, "Casco");

	}

	/*==============================================================================================================================================
	Function name:			ConnectECU_Pt_LoadLibrary_M 					 							          	
	Description:			Copies the BabyLIN DLL into the temporary folder and loads the library.

	Input Parameters:		String path, String name
	Return value:			None 
	================================================================================================================================================*/
	private static void ConnectECU_Pt_LoadLibrary_M(String path, String name){

		File fileOut = null;
		// The base name "BabyLIN" becomes "BabyLIN.dll" for the copied file.
		name+=".dll";

		try {
			InputStream in = ConnectECU.class.getResourceAsStream(ConnectECU_Pt_dlldirectory_Stg_V_F);
			fileOut = new File(System.getProperty("java.io.tmpdir")+"/"+path+"/lib-bin/" + name);

			// Commons IO opens the stream and creates the missing AC_… and lib-bin parent folders
			// first.
			OutputStream out = FileUtils.openOutputStream(fileOut);
			IOUtils.copy(in, out);

			in.close();
			out.close();
			// JNA loads the library by the same resource name that was used for extraction, and
			// the result is stored in the shared field.
			ConnectECU_Pb_Library_V =  Native.load(ConnectECU_Pt_dlldirectory_Stg_V_F, BabyLIN.Dll.class);
		} catch (Exception | UnsatisfiedLinkError e) {
			e.printStackTrace();
		}
	}

	/*==============================================================================================================================================
	Function name:			ConnectECU_Pt_Loadsdf_Stg_M 					 							          	
	Description:			Copies the SDF file into the temporary folder.

	Input Parameters:		String path, String name
	Return value:			Absolute path of the copied SDF file, or null on failure 
	================================================================================================================================================*/
	private static String ConnectECU_Pt_Loadsdf_Stg_M(String path, String name) {
		File fileOut = null;
		String pathsdf=null;
		name+=".sdf";

		try {
			// The source resource name is fixed, so the name argument only sets the name of the
			// copy, "Casco.sdf".
			InputStream in = ConnectECU.class.getResourceAsStream("/Casco.sdf");
			fileOut = new File(System.getProperty("java.io.tmpdir")+"/"+path+"/lib-bin/" + name);

			OutputStream out = FileUtils.openOutputStream(fileOut);
			IOUtils.copy(in, out);

			in.close();
			out.close();
			// The path is set only after both streams close without an exception; otherwise null
			// is returned.
			pathsdf=fileOut.getAbsolutePath();

		} catch (Exception e) {
			e.printStackTrace();
		}

		return pathsdf;

	}

	/*==============================================================================================================================================
	Function name:			ConnectECU_Pt_Connectivity_M               					 							          	
	Description:			Opens the first BabyLIN port, loads the SDF file, starts the schedule
							on the LIN channel and registers the frame callback.

	Input Parameters:		None
	Return value:			None 
	================================================================================================================================================*/
	
	private static void ConnectECU_Pt_Connectivity_M(){

		// The array has two empty slots that the native call can fill; its length stays 2 whatever
		// the call returns.
		BabyLIN.Dll.BLC_PORTINFO portInfos[] = new BabyLIN.Dll.BLC_PORTINFO [ConnectECU_Pt_Size_Shrt_V_F];

		// the BabyLIN library could not be loaded: no adapter to connect through
		if (ConnectECU_Pb_Library_V == null){

			ConnectECU_Pt_ToggleBtn_TBtn_V_a[ConnectECU_Pt_InitVal0_Shrt_V_F].setSelected(false);
			return;
		}

		ConnectECU_Pb_Response_Lng_V=ConnectECU_Pb_Library_V.BLC_getBabyLinPorts(portInfos, ConnectECU_Pt_Sizereference_Int_V);

		// A zero result from port enumeration is treated as having no adapter, and deselecting the
		// button aborts the connect attempt.
		if(ConnectECU_Pb_Response_Lng_V==ConnectECU_Pt_InitVal0_Shrt_V_F){

			ConnectECU_Pt_ToggleBtn_TBtn_V_a[ConnectECU_Pt_InitVal0_Shrt_V_F].setSelected(false);
		}
		else if(portInfos.length<1){

			ConnectECU_Pt_ToggleBtn_TBtn_V_a[ConnectECU_Pt_InitVal0_Shrt_V_F].setSelected(false);
		}
		else {

			// Only the first port is opened, even when more than one adapter is reported.
			ConnectECU_Pt_Handle_Lng_V = ConnectECU_Pb_Library_V.BLC_open(portInfos[0].portNr);

			if (ConnectECU_Pt_Handle_Lng_V==ConnectECU_Pt_InitVal0_Shrt_V_F){

				ConnectECU_Pt_ToggleBtn_TBtn_V_a[ConnectECU_Pt_InitVal0_Shrt_V_F].setSelected(false);

			}
			else{

				// The SDF is downloaded to the device; a 0 response is the only outcome that
				// proceeds to channel setup.
				ConnectECU_Pb_Response_Lng_V=ConnectECU_Pb_Library_V.BLC_loadSDF(ConnectECU_Pt_Handle_Lng_V, ConnectECU_Pt_Sdfpath_Stg_V, ConnectECU_Pt_DOWNLOADSDF_Shrt_V_F);

				if(ConnectECU_Pb_Response_Lng_V==ConnectECU_Pt_InitVal0_Shrt_V_F){

					long channels = ConnectECU_Pb_Library_V.BLC_getChannelCount(ConnectECU_Pt_Handle_Lng_V);

					// Every channel handle is collected, though only the one at index 1 is used
					// afterwards.
					long[] channelhandles = new long[(int)channels];

					for (int i = 0; i < channels; i++){

						channelhandles[i] = ConnectECU_Pb_Library_V.BLC_getChannelHandle(ConnectECU_Pt_Handle_Lng_V, i);
					}

					// For example, a device reporting 1 channel gives length 1, which is not
					// greater than 1, so the attempt stops here before index 1 is read.
					if(channelhandles.length<=ConnectECU_Pt_CHECKSLINCHANNEL_Shrt_V_F){

						ConnectECU_Pt_ToggleBtn_TBtn_V_a[ConnectECU_Pt_InitVal0_Shrt_V_F].setSelected(false);
						return;
					}

					// A zero handle from the library means the channel is not usable, and it is
					// handled in the else branch below.
					ConnectECU_Pb_ChannelHandle_Lng_V = channelhandles[ConnectECU_Pt_CHECKSLINCHANNEL_Shrt_V_F];
					if (ConnectECU_Pb_ChannelHandle_Lng_V != ConnectECU_Pt_InitVal0_Shrt_V_F){

						// Starts the normal schedule on the channel; any nonzero response aborts
						// the attempt.
						ConnectECU_Pb_Response_Lng_V=ConnectECU_Pb_Library_V.BLC_sendCommand(ConnectECU_Pb_ChannelHandle_Lng_V, ConnectECU_Pb_ScheduleNormalMode_Stg_V_F);

						if(ConnectECU_Pb_Response_Lng_V!=ConnectECU_Pt_InitVal0_Shrt_V_F){

							ConnectECU_Pt_ToggleBtn_TBtn_V_a[ConnectECU_Pt_InitVal0_Shrt_V_F].setSelected(false);
							return;
						}
					}
					else{

						ConnectECU_Pt_ToggleBtn_TBtn_V_a[ConnectECU_Pt_InitVal0_Shrt_V_F].setSelected(false);
						return;
					}

					// The disframe command is sent only after the schedule has started; a nonzero
					// reply falls through to the deselect below.
					ConnectECU_Pb_Response_Lng_V=ConnectECU_Pb_Library_V.BLC_sendCommand(ConnectECU_Pb_ChannelHandle_Lng_V,ConnectECU_Pt_Disframecommand_Stg_V_F);

					if(ConnectECU_Pb_Response_Lng_V==ConnectECU_Pt_InitVal0_Shrt_V_F){

						LinBus.LinBus_Pb_DissignalSignals_M();
						// The session becomes the HMI session before the HMI timer starts and
						// before any frames reach the callback.
						LinBus.comsession=LinBus.LinBus_Pb_BusSession_en.HMISESSION;
						UpdateHmi.UpdateHmi_Pb_StartHmiTimer_M();
						// Each received frame is forwarded to the static handler in BabyLIN
						// together with the channel handle.
						BabyLIN.Dll.BLC_frame_callback_func frameCallback = new BabyLIN.Dll.BLC_frame_callback_func() {
							@Override
							public void invoke(long handle, BabyLIN.Dll.BLC_FRAME frame) {
								BabyLIN.BabyLIN_Pb_CallBackFrameDelegate_M(handle, frame);
							}
						};

						// Storing the callback in a static field keeps a strong reference, as JNA
						// requires while native code can still call it.
						BabyLIN.BabyLIN_Pb_CallBackFrameDelegate_Callback_V=frameCallback;
						ConnectECU_Pb_Response_Lng_V=ConnectECU_Pb_Library_V.BLC_registerFrameCallback(ConnectECU_Pb_ChannelHandle_Lng_V, BabyLIN.BabyLIN_Pb_CallBackFrameDelegate_Callback_V);
						
						if(ConnectECU_Pb_Response_Lng_V==ConnectECU_Pt_InitVal0_Shrt_V_F){

							// The success path ends here with the button still selected, so the
							// disconnect listener does not fire.
							ConnectECU_Pt_ToggleBtn_TBtn_V_a[ConnectECU_Pt_InitVal0_Shrt_V_F].setText("Connected");
							return;
						}
					}

					// Reached when disframe or the callback registration fails; deselecting runs
					// the disconnect path, which unregisters the callback and closes all
					// connections.
					ConnectECU_Pt_ToggleBtn_TBtn_V_a[ConnectECU_Pt_InitVal0_Shrt_V_F].setSelected(false);
				}
				else{

					ConnectECU_Pt_ToggleBtn_TBtn_V_a[ConnectECU_Pt_InitVal0_Shrt_V_F].setSelected(false);
				}
			}

		}
	}


}
