/*
 * Routes LIN frames that arrive from the BabyLIN library to the bus session currently running. The
 * nested Dll interface maps the library's functions, the port and frame structures, and the frame
 * callback through JNA. The callback method copies the frame's fields and then posts the work to
 * the JavaFX thread. On that thread, the static LinBus.comsession value chooses the handler. The
 * one-shot flags owned by ProgrammingSessiondata and ReadParameters decide whether a frame starts
 * the next send or is read as a reply.
 */
package babylin;

import com.sun.jna.Callback;
import com.sun.jna.Library;
import com.sun.jna.Structure;
import com.sun.jna.ptr.IntByReference;

import connection.LinBus;

import conversion.DataConversion;

import filterdata.FilterDataHmi;

import javafx.application.Platform;

import parameterization.ProgrammingSessiondata;
import parameterization.ReadParameters;

import programming.ECUProgramming;

import ui.MonitorConnection;

public class BabyLIN {


	/************************************ PUBLIC VARIABLES ******************************/

	public static Dll.BLC_frame_callback_func BabyLIN_Pb_CallBackFrameDelegate_Callback_V=null;

	/************************************ PRIVATE VARIABLES ******************************/

	private static final int BabyLIN_Pt_CASCORESP_Int_V_F=0x21;
	/**
	 * Frame id matched for replies in both the programming and read-parameters sessions; 0x21 is
	 * matched only in the HMI session.
	 */
	private static final int BabyLIN_Pt_SLAVERESP_Int_V_F=0x3D;
	private static final byte BabyLIN_Pt_PACKET1_Byte_V_F=1;
	private static final byte BabyLIN_Pt_PACKET2_Byte_V_F=2;
	/**
	 * Used as an array index, so every check reads frame byte 0.
	 */
	private static final short BabyLIN_Pt_InitVal0_Shrt_V_F=0;

	/*==============================================================================================================================================
	Interface:				Dll
	Description:			The functions of the BabyLIN library (BabyLIN.dll) and its structures, as JNA maps them.
	================================================================================================================================================*/

	public interface Dll extends Library {

		/* One BabyLIN device found on the USB ports */
		@Structure.FieldOrder({"portNr"})
		public static class BLC_PORTINFO extends Structure {
			public int portNr;
		}

		/* One LIN frame seen on the bus */
		@Structure.FieldOrder({"frameId", "lenOfData", "frameData", "checksum"})
		public static class BLC_FRAME extends Structure {
			public int frameId;
			public int lenOfData;
			// JNA maps a structure array as inline storage of fixed length, so the array is
			// created with 8 bytes before any read.
			public byte[] frameData = new byte[8];
			public byte checksum;
		}

		/* Called by the library for every frame of the running schedule */
		public interface BLC_frame_callback_func extends Callback {
			void invoke(long handle, BLC_FRAME frame);
		}

		int BLC_getBabyLinPorts(BLC_PORTINFO[] portInfos, IntByReference size);

		long BLC_open(int portNr);

		int BLC_loadSDF(long handle, String path, int download);

		int BLC_getChannelCount(long handle);

		long BLC_getChannelHandle(long handle, int channel);

		int BLC_sendCommand(long handle, String command);

		int BLC_registerFrameCallback(long handle, BLC_frame_callback_func callback);

		int BLC_setsig(long handle, long signalNr, long value);

		int BLC_sendRawMasterRequest(long handle, byte[] data, int length);

		int BLC_closeAll();
	}

	/*==============================================================================================================================================
	Function name:			BabyLIN_Pb_CallBackFrameDelegate_M					 							          	
	Description:			Hands a received frame on, on the FX thread, to the running bus session:
							HMI status packets, the programming blocks or the parameter requests.

	Input Parameters:		long handle, BLC_FRAME frame
	Return value:			None 
	================================================================================================================================================*/

	public static void BabyLIN_Pb_CallBackFrameDelegate_M(long handle, Dll.BLC_FRAME frame) {

		final int frameId = frame.frameId;
		// The clone is made on the library's calling thread, so the lambda that runs later keeps
		// these bytes even if the structure's array changes after the callback returns.
		final byte[] data = frame.frameData.clone();
		final byte checksum = frame.checksum;

		// Every session's state and UI update runs on the JavaFX thread, one after another, rather
		// than on the library's callback thread.
		Platform.runLater(() -> {

			if (LinBus.comsession == LinBus.LinBus_Pb_BusSession_en.HMISESSION && frameId == BabyLIN_Pt_CASCORESP_Int_V_F) {

				// The receive status is set before byte 0 is checked, so a 0x21 frame marks the
				// HMI link as receiving even when its first byte is neither 1 nor 2.
				MonitorConnection.MonitorConnection_Pb_SetHmiRxStatus_M(true);
				if (data[BabyLIN_Pt_InitVal0_Shrt_V_F] == BabyLIN_Pt_PACKET1_Byte_V_F) {
					FilterDataHmi.FilterDataHmi_Pb_DataPacket1_M(data);
				} else if (data[BabyLIN_Pt_InitVal0_Shrt_V_F] == BabyLIN_Pt_PACKET2_Byte_V_F) {
					FilterDataHmi.FilterDataHmi_Pb_DataPacket2_M(data);
				}
			}
			else if (LinBus.comsession == LinBus.LinBus_Pb_BusSession_en.PROGRAMMINGSESSION) {

				// The first frame of the session starts the transfer whatever its id. The
				// post-increment sends block 0 when the counter starts at 0, then leaves the
				// counter at 1. While the flag stays true, only 0x3D frames get through.
				if (!ProgrammingSessiondata.ProgrammingSessiondata_Pb_PSFlag_Bool_V) {
					ProgrammingSessiondata.ProgrammingSessiondata_Pb_PSFlag_Bool_V = true;
					ECUProgramming.ECUProgramming_Pb_Sendblock_M(ECUProgramming.ECUProgramming_Pb_Block_count_Shrt_V++);
				} else if (frameId == BabyLIN_Pt_SLAVERESP_Int_V_F) {
					// Only byte 0, as a hex string, goes on together with the checksum.
					ProgrammingSessiondata.ProgrammingSessiondata_Pb_Data_M(DataConversion.DataConversion_Pb_ByteToHexString_Stg_M(data[BabyLIN_Pt_InitVal0_Shrt_V_F]), checksum);
				}
			}
			else if (LinBus.comsession == LinBus.LinBus_Pb_BusSession_en.READPARAMETERS) {

				// Same one-shot pattern as the programming branch, using the request counter.
				if (!ReadParameters.ReadParamters_Pb_ReqFlag_Bool_V) {
					ReadParameters.ReadParamters_Pb_ReqFlag_Bool_V = true;
					ReadParameters.ReadParameters_Pb_SendRequest_M(ReadParameters.ReadParamters_Pb_Reqblock_Shrt_V++);
				} else if (frameId == BabyLIN_Pt_SLAVERESP_Int_V_F) {
					// This branch also passes the full copied 8-byte array as well as byte 0 and
					// the checksum.
					ReadParameters.ReadParameters_Pb_ReadData_M(DataConversion.DataConversion_Pb_ByteToHexString_Stg_M(data[BabyLIN_Pt_InitVal0_Shrt_V_F]), checksum, data);
				}
			}
		});
	}
}
