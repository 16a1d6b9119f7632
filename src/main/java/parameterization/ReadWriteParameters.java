/*
 * Moves parameter sets between the parameter GUI and a binary file. Saving asks GenerateParameters
 * to rebuild its byte array from the GUI and writes that array byte by byte to the chosen
 * destination. Loading reads the chosen source file into an array of the same length and hands it
 * to the setter, which decodes fixed byte offsets into text fields, a check box, a combo box and
 * the Parameterization reset-type flags. Both paths come from static fields in FileHandling, so a
 * location must be set before a read or write does anything.
 */
package parameterization;

import alert.CouplingAlert;

import conversion.DataConversion;
import conversion.PhysicalConversion;

import filehandling.FileHandling;

import hmi.VirtualHmi;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Optional;

import javafx.scene.control.Alert;
import javafx.scene.control.ButtonType;
import javafx.scene.control.DialogPane;
import javafx.stage.StageStyle;

/**
 * This class contains all the necessary methods for reading from and writing to a *.bin file.
 */
public class ReadWriteParameters {

	/** Stylesheet file used for the alert dialog. */
	public static final String ReadWriteParameters_Pb_CSSPATH_Stg_V_F = "AlertLayout.css";
	
	/** Style class applied to the alert dialog. */
	public static final String ReadWriteParameters_Pb_STYLECLASS_Stg_V_F = "AlertLayout";
	
	/** Marker for a value that is not available. */
	public static final String ReadWriteParameters_Pb_NULL_Stg_V_F = "---";
	
	/** Initial parameter value. */
	private static final short ReadWriteParameters_Pt_InitVal0_Shrt_V_F = 0;
	
	/**
	 * A byte 27 equal to this value leaves the check box unselected; any other value selects it.
	 */
	private static final short ReadWriteParameters_Pt_ChkBoxVal0_Shrt_V_F = 0;
	/**
	 * Byte 33 values that select the first and second reset-type combo entries; any other value
	 * selects the third.
	 */
	private static final short ReadWriteParameters_Pt_CmBoxVal0_Shrt_V_F = 0;
	private static final short ReadWriteParameters_Pt_CmBoxVal1_Shrt_V_F = 1;
	
	/**
	 * Added to linenumber after every byte read, keeping it in step with tracki.
	 */
	private static final int ReadWriteParameters_Pt_NextLineReading_Int_V_F = 1;
	
	/**
	 * Baseline subtracted from the memory position when the HMI has no minimum position status.
	 */
	private static final int ReadWriteParameters_Pt_MemorypositionOFFSET_Int_V_F = 33000;

	/**
	 * Sets all the GUI parameters with the data received in the "byte[] parameters" argument.
	 *
	 * @param parameters array of bytes that contains the parameters to be entered into the GUI.
	 * @throws IOException 
	 */
	public static void ReadWriteParameters_Pt_SetParameters_M(byte[] parameters)throws IOException {
		
		// Two-byte memory position from bytes 29 and 28, shown relative to a baseline rather than
		// as read.
		int memoryposition_offset;
		// Voltage fields 0 to 3 come from bytes 10, 12, 9 and 11 in that order, so field order
		// does not follow byte order.
		GenerateParameters.GenerateParameters_Pd_Parameters_JFXTFld_V_a[0].setText(PhysicalConversion.PhysicalConversion_Pb_PhysicalVoltage_Stg_M(DataConversion.DataConversion_Pb_ByteToShort_Short_M(parameters[10])));
		GenerateParameters.GenerateParameters_Pd_Parameters_JFXTFld_V_a[1].setText(PhysicalConversion.PhysicalConversion_Pb_PhysicalVoltage_Stg_M(DataConversion.DataConversion_Pb_ByteToShort_Short_M(parameters[12])));
		GenerateParameters.GenerateParameters_Pd_Parameters_JFXTFld_V_a[2].setText(PhysicalConversion.PhysicalConversion_Pb_PhysicalVoltage_Stg_M(DataConversion.DataConversion_Pb_ByteToShort_Short_M(parameters[9])));
		GenerateParameters.GenerateParameters_Pd_Parameters_JFXTFld_V_a[3].setText(PhysicalConversion.PhysicalConversion_Pb_PhysicalVoltage_Stg_M(DataConversion.DataConversion_Pb_ByteToShort_Short_M(parameters[11])));
		
		// Current fields 4 to 6 come from bytes 13, 15 and 14.
		GenerateParameters.GenerateParameters_Pd_Parameters_JFXTFld_V_a[4].setText(PhysicalConversion.PhysicalConversion_Pb_PhysicalCurrent_Stg_M(DataConversion.DataConversion_Pb_ByteToShort_Short_M(parameters[13])));
		GenerateParameters.GenerateParameters_Pd_Parameters_JFXTFld_V_a[5].setText(PhysicalConversion.PhysicalConversion_Pb_PhysicalCurrent_Stg_M(DataConversion.DataConversion_Pb_ByteToShort_Short_M(parameters[15])));
		GenerateParameters.GenerateParameters_Pd_Parameters_JFXTFld_V_a[6].setText(PhysicalConversion.PhysicalConversion_Pb_PhysicalCurrent_Stg_M(DataConversion.DataConversion_Pb_ByteToShort_Short_M(parameters[14])));
		
		// Time fields 7 to 10 and 12 come from bytes 19, 20, 18, 21 and 17; field 11 alone uses
		// ByteToInt and the seconds conversion.
		GenerateParameters.GenerateParameters_Pd_Parameters_JFXTFld_V_a[7].setText(PhysicalConversion.PhysicalConversion_Pb_PhysicalTime_Stg_M(DataConversion.DataConversion_Pb_ByteToShort_Short_M(parameters[19])));
		GenerateParameters.GenerateParameters_Pd_Parameters_JFXTFld_V_a[8].setText(PhysicalConversion.PhysicalConversion_Pb_PhysicalTime_Stg_M(DataConversion.DataConversion_Pb_ByteToShort_Short_M(parameters[20])));
		GenerateParameters.GenerateParameters_Pd_Parameters_JFXTFld_V_a[9].setText(PhysicalConversion.PhysicalConversion_Pb_PhysicalTime_Stg_M(DataConversion.DataConversion_Pb_ByteToShort_Short_M(parameters[18])));
		GenerateParameters.GenerateParameters_Pd_Parameters_JFXTFld_V_a[10].setText(PhysicalConversion.PhysicalConversion_Pb_PhysicalTime_Stg_M(DataConversion.DataConversion_Pb_ByteToShort_Short_M(parameters[21])));
		GenerateParameters.GenerateParameters_Pd_Parameters_JFXTFld_V_a[11].setText(PhysicalConversion.PhysicalConversion_Pb_PhysicalTimeSec_Stg_M(DataConversion.DataConversion_Pb_ByteToInt_Int_M(parameters[22])));
		GenerateParameters.GenerateParameters_Pd_Parameters_JFXTFld_V_a[12].setText(PhysicalConversion.PhysicalConversion_Pb_PhysicalTime_Stg_M(DataConversion.DataConversion_Pb_ByteToShort_Short_M(parameters[17])));	
		
		// Each byte becomes a hex string and HexToDecimal combines them, with byte 39 passed
		// first. Byte 39 is the highest index read here, so the array needs at least 40 bytes or
		// an ArrayIndexOutOfBoundsException is thrown.
		GenerateParameters.GenerateParameters_Pd_Parameters_JFXTFld_V_a[13].setText(DataConversion.DataConversion_Pb_InttoString_Stg_M(DataConversion.DataConversion_Pb_HexToDecimal_Int_M(DataConversion.DataConversion_Pb_ByteToHexString_Stg_M(parameters[39]),DataConversion.DataConversion_Pb_ByteToHexString_Stg_M(parameters[38]))));
		
		memoryposition_offset = DataConversion.DataConversion_Pb_HexToDecimal_Int_M(DataConversion.DataConversion_Pb_ByteToHexString_Stg_M(parameters[29]),DataConversion.DataConversion_Pb_ByteToHexString_Stg_M(parameters[28]));
		
		// With a status other than the "---" marker, the status is parsed and subtracted;
		// otherwise 33000 is. Example: a position of 33500 shows 500 with no status, or 300 with a
		// status of "33200".
		if(VirtualHmi.VirtualHmi_Pb_Minpositionstatus_Stg_V!=ReadWriteParameters_Pb_NULL_Stg_V_F) {
			GenerateParameters.GenerateParameters_Pd_Parameters_JFXTFld_V_a[14].setText(DataConversion.DataConversion_Pb_InttoString_Stg_M(memoryposition_offset - DataConversion.DataConversion_Pb_StringtoInt_Int_M(VirtualHmi.VirtualHmi_Pb_Minpositionstatus_Stg_V)));
		}else {
			GenerateParameters.GenerateParameters_Pd_Parameters_JFXTFld_V_a[14].setText(DataConversion.DataConversion_Pb_InttoString_Stg_M(memoryposition_offset - ReadWriteParameters_Pt_MemorypositionOFFSET_Int_V_F));
		}
		
		if(DataConversion.DataConversion_Pb_ByteToInt_Int_M(parameters[27]) == ReadWriteParameters_Pt_ChkBoxVal0_Shrt_V_F) {
			GenerateParameters.GenerateParameters_Pd_Parameters_JFXChkBox_a_V[0].setSelected(false);
		}else {
			GenerateParameters.GenerateParameters_Pd_Parameters_JFXChkBox_a_V[0].setSelected(true);
		}
		// Fields 15 and 16 show the raw values of bytes 25 and 26 as decimal text.
		GenerateParameters.GenerateParameters_Pd_Parameters_JFXTFld_V_a[15].setText(DataConversion.DataConversion_Pb_InttoString_Stg_M(DataConversion.DataConversion_Pb_ByteToInt_Int_M(parameters[25])));
		GenerateParameters.GenerateParameters_Pd_Parameters_JFXTFld_V_a[16].setText(DataConversion.DataConversion_Pb_InttoString_Stg_M(DataConversion.DataConversion_Pb_ByteToInt_Int_M(parameters[26])));
		
		// Each branch enables exactly one of fields 13, 17 and 18 and sets only the matching
		// ResetTyp flag true, so the GUI and the flags agree on the reset type.
		if(DataConversion.DataConversion_Pb_ByteToInt_Int_M(parameters[33]) == ReadWriteParameters_Pt_CmBoxVal0_Shrt_V_F) {
			GenerateParameters.GenerateParameters_Pd_Parameters_JFXCmBox_a_V[0].getSelectionModel().select(0);
			GenerateParameters.GenerateParameters_Pd_Parameters_JFXTFld_V_a[13].setDisable(false);
			Parameterization.Parameterization_Pb_ResetTyp1_Bol_V=true;
			GenerateParameters.GenerateParameters_Pd_Parameters_JFXTFld_V_a[17].setDisable(true);
			Parameterization.Parameterization_Pb_ResetTyp2_Bol_V=false;
			GenerateParameters.GenerateParameters_Pd_Parameters_JFXTFld_V_a[18].setDisable(true);
			Parameterization.Parameterization_Pb_ResetTyp3_Bol_V=false;
		}else if(DataConversion.DataConversion_Pb_ByteToInt_Int_M(parameters[33]) == ReadWriteParameters_Pt_CmBoxVal1_Shrt_V_F) {
			GenerateParameters.GenerateParameters_Pd_Parameters_JFXCmBox_a_V[0].getSelectionModel().select(1);
			GenerateParameters.GenerateParameters_Pd_Parameters_JFXTFld_V_a[13].setDisable(true);
			Parameterization.Parameterization_Pb_ResetTyp1_Bol_V=false;
			GenerateParameters.GenerateParameters_Pd_Parameters_JFXTFld_V_a[17].setDisable(false);
			Parameterization.Parameterization_Pb_ResetTyp2_Bol_V=true;
			GenerateParameters.GenerateParameters_Pd_Parameters_JFXTFld_V_a[18].setDisable(true);
			Parameterization.Parameterization_Pb_ResetTyp3_Bol_V=false;
		}else {
			GenerateParameters.GenerateParameters_Pd_Parameters_JFXCmBox_a_V[0].getSelectionModel().select(2);
			GenerateParameters.GenerateParameters_Pd_Parameters_JFXTFld_V_a[13].setDisable(true);
			Parameterization.Parameterization_Pb_ResetTyp1_Bol_V=false;
			GenerateParameters.GenerateParameters_Pd_Parameters_JFXTFld_V_a[17].setDisable(true);
			Parameterization.Parameterization_Pb_ResetTyp2_Bol_V=false;
			GenerateParameters.GenerateParameters_Pd_Parameters_JFXTFld_V_a[18].setDisable(false);
			Parameterization.Parameterization_Pb_ResetTyp3_Bol_V=true;
		}
		
		// Fields 17 and 18 are filled from bytes 31/30 and 35/34 whatever the reset type, so
		// disabled fields still show the file's values.
		GenerateParameters.GenerateParameters_Pd_Parameters_JFXTFld_V_a[17].setText(DataConversion.DataConversion_Pb_InttoString_Stg_M(DataConversion.DataConversion_Pb_HexToDecimal_Int_M(DataConversion.DataConversion_Pb_ByteToHexString_Stg_M(parameters[31]),DataConversion.DataConversion_Pb_ByteToHexString_Stg_M(parameters[30]))));
		GenerateParameters.GenerateParameters_Pd_Parameters_JFXTFld_V_a[18].setText(DataConversion.DataConversion_Pb_InttoString_Stg_M(DataConversion.DataConversion_Pb_HexToDecimal_Int_M(DataConversion.DataConversion_Pb_ByteToHexString_Stg_M(parameters[35]),DataConversion.DataConversion_Pb_ByteToHexString_Stg_M(parameters[34]))));
	}
	
	/**
	 * Method where a warning alert will be triggered, providing the option for saving parameters before flashing.
	 * 
	 * @throws NumberFormatException
	 * @throws IOException
	 */
	protected static void ReadWriteParameters_Pd_PromptSaveParametersWarning_M() throws NumberFormatException, IOException {
		
		Alert alert;
		
		// Undecorated confirmation dialog whose default buttons are replaced by Yes and No below.
		alert = new Alert(Alert.AlertType.CONFIRMATION);
		alert.initStyle(StageStyle.UNDECORATED);
		alert.setTitle(" Message ");
		alert.setHeaderText(null);
		alert.setContentText("Do you want to save the Parameters before flashing ?");
		
		DialogPane dialogPane = alert.getDialogPane(); 
		// The stylesheet is resolved relative to the CouplingAlert class; if it is not found
		// there, getResource returns null and toExternalForm throws NullPointerException.
		dialogPane.getStylesheets().add(CouplingAlert.class.getResource(ReadWriteParameters_Pb_CSSPATH_Stg_V_F).toExternalForm());
		dialogPane.getStyleClass().add(ReadWriteParameters_Pb_STYLECLASS_Stg_V_F);
			
		ButtonType buttonTypeYes = new ButtonType("Yes");
		ButtonType buttonTypeCancel = new ButtonType("No");
		
		alert.getButtonTypes().setAll(buttonTypeYes, buttonTypeCancel);
		
		// showAndWait blocks until the dialog closes; only Yes leads to a save, No does nothing.
		Optional<ButtonType> result = alert.showAndWait();
		if(result.get() == buttonTypeYes) {
			// Click on "Yes" and the code to save parameters starts. 
			FileHandling.FileHandling_Pb_SetFileLocation_M(".bin");
			// The location is set first because the writer reads the destination path from
			// FileHandling. Only these two exceptions are printed here; any other IOException
			// propagates to the caller.
			try {
				ReadWriteParameters_Pd_WriteParametersToFile_M();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Method for saving the parameters to a *.bin file.
	 * 
	 * @throws NumberFormatException
	 * @throws IOException
	 */
	protected static void ReadWriteParameters_Pd_WriteParametersToFile_M() throws NumberFormatException, IOException {
		OutputStream ParameterFile;
		int num;
		
		if(FileHandling.FileHandling_Pb_deslocation_Stg_V != null) {
			// FileOutputStream creates the file or truncates an existing one before anything is
			// written.
			ParameterFile = new FileOutputStream(FileHandling.FileHandling_Pb_deslocation_Stg_V);
			try {
				// The byte array is rebuilt from the GUI first so the file holds current values;
				// the finally block closes the stream even if this or a write throws.
				GenerateParameters.GenerateParameters_Pb_GetParameters_M();
				
				for(num=0;num<GenerateParameters.GenerateParameters_Pb_PS_byte_V_a.length;num++) {
					// write(int) stores the low 8 bits of each element, so the file has one byte
					// per array element.
					ParameterFile.write(GenerateParameters.GenerateParameters_Pb_PS_byte_V_a[num]);
				}
			} finally {
				ParameterFile.close();
			}
		}
	}
	
	/**
	 * This method is used to read parameters from a file.
	 * 
	 * @throws IOException
	 */
	protected static void ReadWriteParameters_Pd_ReadParametersFromFile_M() throws IOException {
		// linenumber and tracki start equal and each rise by one per pass, so the check below
		// holds every time and each byte read is stored; index counts stored bytes.
		short linenumber = ReadWriteParameters_Pt_InitVal0_Shrt_V_F;
		short tracki = ReadWriteParameters_Pt_InitVal0_Shrt_V_F;
		short index = ReadWriteParameters_Pt_InitVal0_Shrt_V_F;
		DataInputStream data_in;
		byte[] parameters;
		
		if(FileHandling.FileHandling_Pb_srclocation_Stg_V!= null) {
			// Sized like the save array so a file written by the writer fills it exactly. A
			// shorter file leaves the trailing bytes 0; a longer one pushes index past the end and
			// throws ArrayIndexOutOfBoundsException, which is not caught here.
			parameters = new byte[GenerateParameters.GenerateParameters_Pb_PS_byte_V_a.length];
			InputStream modelIn = new FileInputStream(FileHandling.FileHandling_Pb_srclocation_Stg_V);
			data_in = new DataInputStream(modelIn);
			try {
				// Read the file byte by byte into the parameter array.
				while (data_in.available() > ReadWriteParameters_Pt_InitVal0_Shrt_V_F) {
					if (linenumber == tracki) {
						parameters[index] = data_in.readByte();
						index++;
						tracki++;
						}
						linenumber += ReadWriteParameters_Pt_NextLineReading_Int_V_F;
					}
			} catch (EOFException e) {
				// EOFException must precede its superclass IOException; both only print, and the
				// method goes on with whatever was read.
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Closed in its own try so the stream is released even after a read error.
			try {
				data_in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			// The setter receives the array even when reading stopped early, so unread positions
			// decode as zero.
			ReadWriteParameters_Pt_SetParameters_M(parameters);
		}
	}
}
