/*
 * Reads the ECU's parameters one block at a time over LIN and shows the decoded values in the
 * JavaFX controls of the parameter form. ReadParameters_Pb_SendRequest_M puts one 8-byte block of
 * a fixed 40-byte request table on the bus. Each slave response passed to
 * ReadParameters_Pb_ReadData_M is decoded by ReadParameters_Pt_ParameterRx_M under the current
 * block counter, and then the next request is sent. The static counter
 * ReadParamters_Pb_Reqblock_Shrt_V is the only progress state the two public methods share, and
 * the response id "1B" resets it to 0. On that last response the code waits, asks the ECU library
 * to switch to the normal-mode schedule and, if that succeeds, hands the bus back to the HMI
 * session.
 */
package parameterization;

import connection.ConnectECU;
import connection.LinBus;

import conversion.DataConversion;
import conversion.PhysicalConversion;

import hmi.VirtualHmi;

import javafx.application.Platform;

import ui.UpdateHmi;

/**
 * Every member is static, so the block counter, request flag and transmit buffer form one shared
 * set for the whole program. A second read started before the first one ends would move the same
 * counter.
 */
public class ReadParameters {

    /**********************************************************************************************************
    ************************************** ReadParameters Class VARIABLES **************************************
    **********************************************************************************************************/

    /** README-PUBLIC: TO INDICATE THE REQUEST FOR SENDING HEADER */
    public static  boolean ReadParamters_Pb_ReqFlag_Bool_V=false;

    /** README-PUBLIC: TO HOLD THE CURRENT BLOCK NUMBER*/
    public static short ReadParamters_Pb_Reqblock_Shrt_V=0;

    /**********************************************************************************************************
    ************************************** ReadParameters Class FIXED VALUES ***********************************
    **********************************************************************************************************/

    /**	DELAY BEFORE RESTARTING THE SCHEDULE IN MILLISECONDS */
    protected static final int ReadParameters_Pd_Delaytimer_Int_V_F = 500;

    /**	INITIAL VALUE ZERO */
	protected static final short ReadParameters_Pd_InitVal0_Shrt_V_F = 0;

    /**	INITIAL VALUE FOR INDEX0 VARIABLES */
	protected static final short ReadParameters_Pd_INDEX0_Shrt_V_F = 0;

    /**	INITIAL VALUE FOR INDEX1 VARIABLES */
	protected static final short ReadParameters_Pd_INDEX1_Shrt_V_F = 1;

    /**	INITIAL VALUE FOR INDEX2 VARIABLES */
	protected static final short ReadParameters_Pd_INDEX2_Shrt_V_F = 2;


    /**********************************************************************************************************
    ************************************** ReadParameters Class FIXED VALUES ***********************************
    **********************************************************************************************************/

    

    /**	REQUEST BUFFER SIZE */
	private static final short ReadParamters_Pt_Reqsize_Shrt_V_F = 8;

    /**	READ PARAMETERS REQUEST DATA BYTE ARRAY */
	private static byte [] ReadParamters_Pt_TxReqbuffer_byte_V_a = new byte[ReadParamters_Pt_Reqsize_Shrt_V_F];


    /**	CHECK BOX INITIAL VALUES */
	private static final short ReadParameters_Pt_ChkBoxVal0_Shrt_V_F = 0;

    /**	COMBO BOX INITIAL VALUES */
	private static final short ReadParameters_Pt_CmBoxVal0_Shrt_V_F = 0x00;

    /**	COMBO BOX INITIAL VALUES */
	private static final short ReadParameters_Pt_CmBoxVal1_Shrt_V_F = 0x01;

    /**	MASTER REQUEST BYTE [0] */
	private static final byte ReadParameters_Pt_MasterRequest_B0_Byte_V_F = 0x11;

    /**	MASTER REQUEST DUMMY*/
	private static final byte ReadParameters_Pt_MasterRequest_Dummy_Byte_V_F = (byte) 0xFF;

    /**	MASTER REQUEST BYTE [1] */
	private static final byte ReadParameters_Pt_MasterRequest_B1_Byte_V_F = 0x12;

    /**	MASTER REQUEST BYTE [2] */
	private static final byte ReadParameters_Pb_MasterRequest_B2_Byte_V_F = 0x14;

    /**	MASTER REQUEST BYTE [3] */
	private static final byte ReadParameters_Pb_MasterRequest_B3_Byte_V_F = 0x18;

    /**	MASTER REQUEST BYTE [4] */
	private static final byte ReadParameters_Pb_MasterRequest_B4_Byte_V_F = 0x1B;

    /**	SLAVE RESPONSE 0 */
	private static final String ReadParameters_Pt_Slaveresponse0_Stg_V_F = "11";

    /**	SLAVE RESPONSE 1 */
	private static final String ReadParameters_Pt_Slaveresponse1_Stg_V_F = "12";

    /**	SLAVE RESPONSE 2 */
	private static final String ReadParameters_Pt_Slaveresponse2_Stg_V_F = "14";

    /**	SLAVE RESPONSE 3 */
	private static final String ReadParameters_Pt_Slaveresponse3_Stg_V_F = "18";

    /**	SLAVE RESPONSE 4 */
	private static final String ReadParameters_Pt_Slaveresponse4_Stg_V_F = "1B";

    /**	PMR REQUEST BYTE ARRAY */
	private static byte [] ReadParameters_Pt_Request_byte_V_a = new byte[]{ReadParameters_Pt_MasterRequest_B0_Byte_V_F,ReadParameters_Pt_MasterRequest_Dummy_Byte_V_F,ReadParameters_Pt_MasterRequest_Dummy_Byte_V_F,
	    ReadParameters_Pt_MasterRequest_Dummy_Byte_V_F,ReadParameters_Pt_MasterRequest_Dummy_Byte_V_F,ReadParameters_Pt_MasterRequest_Dummy_Byte_V_F,ReadParameters_Pt_MasterRequest_Dummy_Byte_V_F, ReadParameters_Pt_MasterRequest_Dummy_Byte_V_F,
	    ReadParameters_Pt_MasterRequest_B1_Byte_V_F,ReadParameters_Pt_MasterRequest_Dummy_Byte_V_F,ReadParameters_Pt_MasterRequest_Dummy_Byte_V_F, ReadParameters_Pt_MasterRequest_Dummy_Byte_V_F,
	    ReadParameters_Pt_MasterRequest_Dummy_Byte_V_F,ReadParameters_Pt_MasterRequest_Dummy_Byte_V_F,ReadParameters_Pt_MasterRequest_Dummy_Byte_V_F, ReadParameters_Pt_MasterRequest_Dummy_Byte_V_F,
	    ReadParameters_Pb_MasterRequest_B2_Byte_V_F,ReadParameters_Pt_MasterRequest_Dummy_Byte_V_F,ReadParameters_Pt_MasterRequest_Dummy_Byte_V_F, ReadParameters_Pt_MasterRequest_Dummy_Byte_V_F,
	    ReadParameters_Pt_MasterRequest_Dummy_Byte_V_F,ReadParameters_Pt_MasterRequest_Dummy_Byte_V_F,ReadParameters_Pt_MasterRequest_Dummy_Byte_V_F, ReadParameters_Pt_MasterRequest_Dummy_Byte_V_F,
	    ReadParameters_Pb_MasterRequest_B3_Byte_V_F,ReadParameters_Pt_MasterRequest_Dummy_Byte_V_F,ReadParameters_Pt_MasterRequest_Dummy_Byte_V_F, ReadParameters_Pt_MasterRequest_Dummy_Byte_V_F,
	    ReadParameters_Pt_MasterRequest_Dummy_Byte_V_F,ReadParameters_Pt_MasterRequest_Dummy_Byte_V_F,ReadParameters_Pt_MasterRequest_Dummy_Byte_V_F, ReadParameters_Pt_MasterRequest_Dummy_Byte_V_F,
	    ReadParameters_Pb_MasterRequest_B4_Byte_V_F,ReadParameters_Pt_MasterRequest_Dummy_Byte_V_F,ReadParameters_Pt_MasterRequest_Dummy_Byte_V_F, ReadParameters_Pt_MasterRequest_Dummy_Byte_V_F,
	    ReadParameters_Pt_MasterRequest_Dummy_Byte_V_F,ReadParameters_Pt_MasterRequest_Dummy_Byte_V_F,ReadParameters_Pt_MasterRequest_Dummy_Byte_V_F, ReadParameters_Pt_MasterRequest_Dummy_Byte_V_F};


    /**	PMR-BLOCK NUMBERS */
	private static final short ReadParameters_Pt_BLOCK1_Shrt_V_F = 0x01;

    /**	PMR-BLOCK NUMBERS */
	private static final short ReadParameters_Pt_BLOCK2_Shrt_V_F = 0x02;

    /**	PMR-BLOCK NUMBERS */
    private static final short ReadParameters_Pt_BLOCK3_Shrt_V_F = 0x03;

    /**	PMR-BLOCK NUMBERS */
	private static final short ReadParameters_Pt_BLOCK4_Shrt_V_F = 0x04;


    /**********************************************************************************************************
    ************************************** ReadParameters FUNCTIONS ***********************************
    **********************************************************************************************************/

	

    /**********************************************************************************************************
    **************************************************PB FUNCTIONS *******************************************
    **********************************************************************************************************/
    
    
    /*-********************************************************************************************************
      * @Name        : ReadParameters_Pb_SendRequest_M
      * @Description : To Send Read Parameters Request.
      * @param       : short blocknum is the index of the request block to send.
      * @return      : void
      *******************************************************************************************************/
	public static void ReadParameters_Pb_SendRequest_M(short blocknum)
	{
       // To generate a Header from Master.
		for(short num=0; num<ReadParamters_Pt_Reqsize_Shrt_V_F; num++)
		{
			// The table holds five blocks of 8 bytes, 40 in all, so blocknum must be 0 to 4. For
			// example, blocknum 2 copies table bytes 16 to 23, which begin with 0x14 and are
			// followed by seven 0xFF fillers.
			ReadParamters_Pt_TxReqbuffer_byte_V_a[num] = ReadParameters_Pt_Request_byte_V_a[num+(blocknum*ReadParamters_Pt_Reqsize_Shrt_V_F)];
		}

		// Each call overwrites the same static buffer, so after return it holds the last block
		// sent. All 8 bytes go to the bus writer.
		LinBus.LinBus_Pb_WritetoBus_M(ReadParamters_Pt_TxReqbuffer_byte_V_a,ReadParamters_Pt_Reqsize_Shrt_V_F);
	}
    
	/*-********************************************************************************************************
	 * @Name        : ReadParameters_Pb_ReadData_M
	 * @Description :  Function to read the data.
	 * @param       : String Slaveresponse is the response id received from the slave.
	 * @param       : byte checksum.
	 * @param       : byte data is the data.
	 * @return      : void
	 *******************************************************************************************************/ 

	public static void ReadParameters_Pb_ReadData_M(String Slaveresponse,byte checksum,byte [] data){

		/////////////////////////////////////// Decoding Response from ECU//////////////////////////////////////////////////////
		if (Slaveresponse.equals(ReadParameters_Pt_Slaveresponse0_Stg_V_F) && checksum != ReadParameters_Pd_InitVal0_Shrt_V_F) {
			// sending request to ECU
			ReadParameters_Pt_ParameterRx_M(ReadParamters_Pb_Reqblock_Shrt_V,data);
			// A zero checksum fails every branch, so nothing is decoded or sent and the counter
			// stays where it is. The block decoded comes from the counter, not from the response
			// id. The post-increment sends the request for the counter's current value before
			// advancing it: with the counter at 1, block 1 is decoded into the form, table bytes 8
			// to 15 (led by 0x12) are sent, and the counter becomes 2.
			ReadParameters_Pb_SendRequest_M(ReadParamters_Pb_Reqblock_Shrt_V++);
		} 
		else if (Slaveresponse.equals(ReadParameters_Pt_Slaveresponse1_Stg_V_F) && checksum != ReadParameters_Pd_InitVal0_Shrt_V_F) {

			// sending request to ECU
			ReadParameters_Pt_ParameterRx_M(ReadParamters_Pb_Reqblock_Shrt_V,data);
			// The step matches the "11" branch. The four non-final branches differ only in the
			// response id they accept, so any of them advances the counter by one.
			ReadParameters_Pb_SendRequest_M(ReadParamters_Pb_Reqblock_Shrt_V++);

		}

		else if (Slaveresponse.equals(ReadParameters_Pt_Slaveresponse2_Stg_V_F) && checksum != ReadParameters_Pd_InitVal0_Shrt_V_F) {
			// sending request to ECU
			ReadParameters_Pt_ParameterRx_M(ReadParamters_Pb_Reqblock_Shrt_V,data);
			// Because SendRequest reads 8 bytes at counter times 8, the counter value sent here
			// must be at most 4 for the copy to stay within the 40-byte table.
			ReadParameters_Pb_SendRequest_M(ReadParamters_Pb_Reqblock_Shrt_V++);
		} 
		else if (Slaveresponse.equals(ReadParameters_Pt_Slaveresponse3_Stg_V_F) && checksum != ReadParameters_Pd_InitVal0_Shrt_V_F) {
			// sending request to ECU
			ReadParameters_Pt_ParameterRx_M(ReadParamters_Pb_Reqblock_Shrt_V,data);
			// The counter value sent here selects the request; it is independent of which response
			// id just arrived.
			ReadParameters_Pb_SendRequest_M(ReadParamters_Pb_Reqblock_Shrt_V++);
		}

		else if (Slaveresponse.equals(ReadParameters_Pt_Slaveresponse4_Stg_V_F) && checksum != ReadParameters_Pd_InitVal0_Shrt_V_F) {

			// last block received: decode it and restart the HMI schedule
			ReadParameters_Pt_ParameterRx_M(ReadParamters_Pb_Reqblock_Shrt_V,data);
			// The decode above still used the old counter value. Setting the counter to 0 here,
			// rather than incrementing it, ends the sequence. No further block request is sent
			// from this branch, and the next read starts again from the first table block.
			ReadParamters_Pb_Reqblock_Shrt_V=0;
			// The pause and the schedule command both run on whatever thread called ReadData,
			// after the final block has been written into the form.
			try {
				// Blocks the calling thread for 500 ms before the schedule is switched back.
				Thread.sleep(ReadParameters_Pd_Delaytimer_Int_V_F);
			} catch (InterruptedException e) {
				// An interrupt only prints the stack trace. The schedule command below still runs,
				// and catching the exception leaves the thread's interrupted status cleared.
				e.printStackTrace();
			}

			// The library's return code is stored in the shared ConnectECU field, so any other
			// code that reads that field sees the result of this schedule command.
			ConnectECU.ConnectECU_Pb_Response_Lng_V = ConnectECU.ConnectECU_Pb_Library_V.BLC_sendCommand(ConnectECU.ConnectECU_Pb_ChannelHandle_Lng_V, ConnectECU.ConnectECU_Pb_ScheduleNormalMode_Stg_V_F);
			// Only a return code of 0 switches the session. Any other code leaves the session, the
			// HMI timer and the request flag unchanged, although the counter has already been
			// reset to 0.
			if (ConnectECU.ConnectECU_Pb_Response_Lng_V == 0) {
				// The bus session moves to the HMI session before the HMI timer starts.
				LinBus.comsession = LinBus.LinBus_Pb_BusSession_en.HMISESSION;
				UpdateHmi.UpdateHmi_Pb_StartHmiTimer_M();
				// The flag is cleared last, so the read is marked finished only after the session
				// and timer have been switched.
				ReadParamters_Pb_ReqFlag_Bool_V = false;
			}
		}
	}
    /*-**********************************************************************************
     * @Name        : ReadParameters_Pt_ParameterRx_M
     * @Description :  To Decode Response frame to Human Readable Message Format.
     * @param       : short Req_block is the number of the received block.
     * @param       : byte [] data is the data.
     * @return      : void
     *********************************************************************************/
	private static void ReadParameters_Pt_ParameterRx_M(short Req_block,byte [] data){

		// Block numbers 1 to 4 fill the form; any other value, including 0, reaches default and
		// changes nothing. Only data[1] to data[7] are read and data[0] is never used, so blocks 1
		// and 3 need an array of at least 8 bytes.
		switch(Req_block){
		// Voltage thresholds go to fields 0 to 3 and current thresholds to fields 4 to 6. The byte
		// order in the frame does not follow the field order: field 0 reads data[2] while field 2
		// reads data[1]. These setText calls run on the calling thread, not through
		// Platform.runLater.
		case ReadParameters_Pt_BLOCK1_Shrt_V_F: {
			//------------------------------------------
			//-------- UndervoltageCW Parameter -------------
			GenerateParameters.GenerateParameters_Pd_Parameters_JFXTFld_V_a[ReadParameters_Pd_INDEX0_Shrt_V_F].setText(PhysicalConversion.PhysicalConversion_Pb_PhysicalVoltage_Stg_M(DataConversion.DataConversion_Pb_ByteToShort_Short_M(data[2])));
			//------------------------------------------
			//-------- OverVoltageCW Parameter -------------
			GenerateParameters.GenerateParameters_Pd_Parameters_JFXTFld_V_a[ReadParameters_Pd_INDEX1_Shrt_V_F].setText(PhysicalConversion.PhysicalConversion_Pb_PhysicalVoltage_Stg_M(DataConversion.DataConversion_Pb_ByteToShort_Short_M(data[4])));
			//------------------------------------------
			//-------- UnderVoltageCCW Parameter -------------
			GenerateParameters.GenerateParameters_Pd_Parameters_JFXTFld_V_a[ReadParameters_Pd_INDEX2_Shrt_V_F].setText(PhysicalConversion.PhysicalConversion_Pb_PhysicalVoltage_Stg_M(DataConversion.DataConversion_Pb_ByteToShort_Short_M(data[1])));
			//------------------------------------------
			//-------- OverVoltageCCW Parameter -------------
			GenerateParameters.GenerateParameters_Pd_Parameters_JFXTFld_V_a[3].setText(PhysicalConversion.PhysicalConversion_Pb_PhysicalVoltage_Stg_M(DataConversion.DataConversion_Pb_ByteToShort_Short_M(data[3])));
			//------------------------------------------
			//-------- OverCurrentThreshold Parameter -------------
			GenerateParameters.GenerateParameters_Pd_Parameters_JFXTFld_V_a[4].setText(PhysicalConversion.PhysicalConversion_Pb_PhysicalCurrent_Stg_M(DataConversion.DataConversion_Pb_ByteToShort_Short_M(data[5])));
			//------------------------------------------
			//-------- BlockCurrentThreshold Parameter -------------
			GenerateParameters.GenerateParameters_Pd_Parameters_JFXTFld_V_a[5].setText(PhysicalConversion.PhysicalConversion_Pb_PhysicalCurrent_Stg_M(DataConversion.DataConversion_Pb_ByteToShort_Short_M(data[7])));
			//------------------------------------------
			//-------- MaxInrushCurrent Parameter -------------
			GenerateParameters.GenerateParameters_Pd_Parameters_JFXTFld_V_a[6].setText(PhysicalConversion.PhysicalConversion_Pb_PhysicalCurrent_Stg_M(DataConversion.DataConversion_Pb_ByteToShort_Short_M(data[6])));

			// Each case ends with break, so one block never also fills the next block's fields.
			break;
		}
		// Time parameters fill fields 7 to 12. Field 11 is the only one passed the raw byte
		// data[6], using the seconds conversion. The others go through the byte-to-short step
		// before the time conversion.
		case ReadParameters_Pt_BLOCK2_Shrt_V_F: {

			//------------------------------------------
			//-------- MotorStartDuration Parameter -------------
			GenerateParameters.GenerateParameters_Pd_Parameters_JFXTFld_V_a[7].setText(PhysicalConversion.PhysicalConversion_Pb_PhysicalTime_Stg_M(DataConversion.DataConversion_Pb_ByteToShort_Short_M(data[3])));

			//------------------------------------------
			//-------- InrushOverCurrentDelay Parameter ------------
			GenerateParameters.GenerateParameters_Pd_Parameters_JFXTFld_V_a[8].setText(PhysicalConversion.PhysicalConversion_Pb_PhysicalTime_Stg_M(DataConversion.DataConversion_Pb_ByteToShort_Short_M(data[4])));

			//------------------------------------------
			//-------- StallTimeout Parameter -------------
			GenerateParameters.GenerateParameters_Pd_Parameters_JFXTFld_V_a[9].setText(PhysicalConversion.PhysicalConversion_Pb_PhysicalTime_Stg_M(DataConversion.DataConversion_Pb_ByteToShort_Short_M(data[2])));

			//------------------------------------------
			//-------- RunoutDur Parameter -------------
			GenerateParameters.GenerateParameters_Pd_Parameters_JFXTFld_V_a[10].setText(PhysicalConversion.PhysicalConversion_Pb_PhysicalTime_Stg_M(DataConversion.DataConversion_Pb_ByteToShort_Short_M(data[5])));

			//------------------------------------------
			//-------- Maxmovedur Parameter -------------
			GenerateParameters.GenerateParameters_Pd_Parameters_JFXTFld_V_a[11].setText(PhysicalConversion.PhysicalConversion_Pb_PhysicalTimeSec_Stg_M(data[6]));

			//------------------------------------------
			//-------- OverCurrentDelay Parameter -------------
			GenerateParameters.GenerateParameters_Pd_Parameters_JFXTFld_V_a[12].setText(PhysicalConversion.PhysicalConversion_Pb_PhysicalTime_Stg_M(DataConversion.DataConversion_Pb_ByteToShort_Short_M(data[1])));
			// After this block, fields 7 to 12 hold converted text, and the counter-driven caller
			// goes on to request the next block.
			break;
		}
		// This block fills fields 14 to 17 and check box 0. Two-byte values are built by passing
		// the hex strings of a byte pair to the hex-to-decimal helper, higher-indexed byte first,
		// for example data[5] and then data[4].
		case ReadParameters_Pt_BLOCK3_Shrt_V_F: {

			//------------------------------------------
			//-------- MemoryPosition ------------------------
			int memoryposition_offset = DataConversion.DataConversion_Pb_HexToDecimal_Int_M(DataConversion.DataConversion_Pb_ByteToHexString_Stg_M(data[5]), DataConversion.DataConversion_Pb_ByteToHexString_Stg_M(data[4]));
			// The literal is the receiver of equals, so a null status does not throw at this test.
			// When the status is not "---", its parsed integer is subtracted from the frame value;
			// otherwise 33000 is subtracted. For example, a frame value of 33100 shows 100 when
			// the status is "---" and 50 when it is "33050".
			if(!"---".equals(VirtualHmi.VirtualHmi_Pb_Minpositionstatus_Stg_V))
				GenerateParameters.GenerateParameters_Pd_Parameters_JFXTFld_V_a[14].setText(DataConversion.DataConversion_Pb_InttoString_Stg_M(memoryposition_offset - DataConversion.DataConversion_Pb_StringtoInt_Int_M(VirtualHmi.VirtualHmi_Pb_Minpositionstatus_Stg_V)));
			else
				GenerateParameters.GenerateParameters_Pd_Parameters_JFXTFld_V_a[14].setText(DataConversion.DataConversion_Pb_InttoString_Stg_M(memoryposition_offset - 33000));
			//------------------------------------------
			//-------- AntiPinchActivation ------------------------
			if(DataConversion.DataConversion_Pb_ByteToInt_Int_M(data[3])==0)
				GenerateParameters.GenerateParameters_Pd_Parameters_JFXChkBox_a_V[0].setSelected(false);
			else 
				GenerateParameters.GenerateParameters_Pd_Parameters_JFXChkBox_a_V[0].setSelected(true);
			//------------------------------------------
			//-------- PositionDeltaUp ------------------------
			GenerateParameters.GenerateParameters_Pd_Parameters_JFXTFld_V_a[15].setText(DataConversion.DataConversion_Pb_InttoString_Stg_M(DataConversion.DataConversion_Pb_ByteToInt_Int_M(data[1])));
			//------------------------------------------
			//-------- PositionDeltaDn ------------------------
			GenerateParameters.GenerateParameters_Pd_Parameters_JFXTFld_V_a[16].setText(DataConversion.DataConversion_Pb_InttoString_Stg_M(DataConversion.DataConversion_Pb_ByteToInt_Int_M(data[2])));
			//------------------------------------------
			//-------- ResetTyp2Length ------------------------
			GenerateParameters.GenerateParameters_Pd_Parameters_JFXTFld_V_a[17].setText(DataConversion.DataConversion_Pb_InttoString_Stg_M(DataConversion.DataConversion_Pb_HexToDecimal_Int_M(DataConversion.DataConversion_Pb_ByteToHexString_Stg_M(data[7]), DataConversion.DataConversion_Pb_ByteToHexString_Stg_M(data[6]))));
			// Check box 0 follows data[3]: 0 clears it and any other value selects it. Field 17,
			// whose text is written here, is enabled or disabled later by block 4's reset-type
			// handling.
			break;
		}
		// Block 4 sets the reset-type combo box and the enabled state of fields 13, 17 and 18
		// through Platform.runLater, but it writes the texts of fields 13 and 18 directly. The
		// texts can therefore be set before the combo selection is applied.
		case ReadParameters_Pt_BLOCK4_Shrt_V_F: {

			//------------------------------------------
			//-------- ResetType ------------------------
			Platform.runLater(new Runnable(){
				// The queued Runnable runs later on the JavaFX application thread, after this
				// method has returned.
				@Override
				public void run(){
					// The Runnable reads data[1] when it runs on the JavaFX thread, not when it is
					// queued, so it sees the array's contents at that later moment.
					if(DataConversion.DataConversion_Pb_ByteToInt_Int_M(data[1])==0){
						// Reset type 0 selects combo item 0 and leaves field 13 as the only
						// editable one of the three length fields.
						GenerateParameters.GenerateParameters_Pd_Parameters_JFXCmBox_a_V[0].getSelectionModel().select(ReadParameters_Pt_CmBoxVal0_Shrt_V_F);
						GenerateParameters.GenerateParameters_Pd_Parameters_JFXTFld_V_a[13].setDisable(false);
						GenerateParameters.GenerateParameters_Pd_Parameters_JFXTFld_V_a[17].setDisable(true);
						GenerateParameters.GenerateParameters_Pd_Parameters_JFXTFld_V_a[18].setDisable(true);
					}
					else if(DataConversion.DataConversion_Pb_ByteToInt_Int_M(data[1])==1){
						// Reset type 1 selects combo item 1 and makes field 17 the editable length
						// field.
						GenerateParameters.GenerateParameters_Pd_Parameters_JFXCmBox_a_V[0].getSelectionModel().select(ReadParameters_Pt_CmBoxVal1_Shrt_V_F);
						GenerateParameters.GenerateParameters_Pd_Parameters_JFXTFld_V_a[13].setDisable(true);
						GenerateParameters.GenerateParameters_Pd_Parameters_JFXTFld_V_a[17].setDisable(false);
						GenerateParameters.GenerateParameters_Pd_Parameters_JFXTFld_V_a[18].setDisable(true);
					}
					else{
						// Any value other than 0 or 1 selects item 2 and enables field 18. In
						// every branch exactly one of fields 13, 17 and 18 stays enabled.
						GenerateParameters.GenerateParameters_Pd_Parameters_JFXCmBox_a_V[0].getSelectionModel().select(2);
						GenerateParameters.GenerateParameters_Pd_Parameters_JFXTFld_V_a[13].setDisable(true);
						GenerateParameters.GenerateParameters_Pd_Parameters_JFXTFld_V_a[17].setDisable(true);
						GenerateParameters.GenerateParameters_Pd_Parameters_JFXTFld_V_a[18].setDisable(false);
					}
				}
			});


			//------------------------------------------
			//-------- ResetTyp1minLength ------------------------
			GenerateParameters.GenerateParameters_Pd_Parameters_JFXTFld_V_a[13].setText(DataConversion.DataConversion_Pb_InttoString_Stg_M(DataConversion.DataConversion_Pb_HexToDecimal_Int_M(DataConversion.DataConversion_Pb_ByteToHexString_Stg_M(data[7]), DataConversion.DataConversion_Pb_ByteToHexString_Stg_M(data[6]))));

			//------------------------------------------
			//-------- ResetTyp3Length ------------------------
			GenerateParameters.GenerateParameters_Pd_Parameters_JFXTFld_V_a[18].setText(DataConversion.DataConversion_Pb_InttoString_Stg_M(DataConversion.DataConversion_Pb_HexToDecimal_Int_M(DataConversion.DataConversion_Pb_ByteToHexString_Stg_M(data[3]), DataConversion.DataConversion_Pb_ByteToHexString_Stg_M(data[2]))));

			// Field 13 takes the pair data[7]/data[6] and field 18 takes data[3]/data[2]. Field 17
			// is not rewritten here, so it keeps the value block 3 gave it.
			break;
		}

		// A counter of 0, 5 or any other unlisted value decodes nothing, and the caller still
		// sends the next request or resets, depending on its branch.
		default: {
			break;
		}

		}

	}

}
