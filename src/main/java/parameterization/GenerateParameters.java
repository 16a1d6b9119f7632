/*
 * Turns the values on a parameter tab into a 48-byte program software block held in a public
 * static byte array. The constructor keeps the tab's text fields, check boxes and combo boxes in
 * static fields and writes the built-in raw defaults into the text fields as physical strings. A
 * later call to the public get method reads the text back, adds a base to the memory offset,
 * converts each entry to its raw value, and takes the anti-pinch and reset-type choices. It then
 * lays every value out in the byte block. All state is static, so one constructed instance serves
 * every caller, and each call overwrites the previous block.
 */
package parameterization;

import com.jfoenix.controls.JFXCheckBox;
import com.jfoenix.controls.JFXComboBox;
import com.jfoenix.controls.JFXTextField;

import conversion.DataConversion;
import conversion.PhysicalConversion;

import hmi.VirtualHmi;

import ui.UiController;
import ui.UiWindowHandling;

public class GenerateParameters {

    // Delcaration for Parameter Use
    protected static JFXTextField GenerateParameters_Pd_Parameters_JFXTFld_V_a[] = new JFXTextField[UiController.UiController_Pb_Param_TotNumJFXTFld_Shrt_V_F];
    /**
     * Like the text field array above, these arrays are replaced by the ones passed to the
     * constructor; until then every element is null, so no get or set method may run before an
     * instance has been created.
     */
    protected static JFXCheckBox GenerateParameters_Pd_Parameters_JFXChkBox_a_V[] = new JFXCheckBox[UiController.UiController_Pb_Param_TotNumJFXChkBox_Shrt_V_F];
    protected static JFXComboBox GenerateParameters_Pd_Parameters_JFXCmBox_a_V[] = new JFXComboBox[UiController.UiController_Pb_Param_TotNumJFXCmBox_Shrt_V_F];
    /**
     * Leading byte of the block, followed by seven 0xFF fill bytes; the same 0xFF value pads
     * unused slots later in the block.
     */
    private static final short GenerateParameters_Pt_Command0_Shrt_V_F = 0x55;
    private static final short GenerateParameters_Pt_Dummybyte_Shrt_V_F = 0xFF;
    /**
     * Each command byte opens an 8-byte group at indexes 8, 16, 24, 32 and 40; the codes 0x01,
     * 0x02, 0x04, 0x08 and 0x10 are each a single distinct bit.
     */
    private static final short GenerateParameters_Pt_Command1_Shrt_V_F = 0x01;
    /**
     * Raw defaults of the voltage and current group; they seed the text fields through the
     * physical conversions and are overwritten with converted user input on each get call.
     */
    private static short GenerateParameters_Pt_UnderVoltageDownu8_Shrt_V = 115;
    private static short GenerateParameters_Pt_UnderVoltageUpu8_Shrt_V = 121;
    private static short GenerateParameters_Pt_OverVoltageDownu8_Shrt_V = 198;
    private static short GenerateParameters_Pt_OverVoltageUpu8_Shrt_V = 204;
    private static short GenerateParameters_Pt_OverCurrentThresholdu8_Shrt_V = 105;

    private static short GenerateParameters_Pt_MaxInrushCurrentu8_Shrt_V = 92;

    private static short GenerateParameters_Pt_BlockCurrentThreshold_Shrt_V = 39;

    private static final short GenerateParameters_Pt_Command2_Shrt_V_F = 0x02;
    /**
     * Raw time defaults, shown through the millisecond conversion; the maximum move duration below
     * is an int shown through the seconds conversion and written as one byte.
     */
    private static short GenerateParameters_Pt_OverCurrentDelayms_Shrt_V = 20;
    private static short GenerateParameters_Pt_Stalltimeoutms_Shrt_V = 15;

    private static short GenerateParameters_Pt_MotorStartDurationms_Shrt_V = 45;
    private static short GenerateParameters_Pt_Inrushovercurrentdelayms_Shrt_V = 5;
    private static short GenerateParameters_Pt_RunOutDurms_Shrt_V = 100;

    private static int GenerateParameters_Pt_MaxMoveDursec_Int_V = 40;

    private static final short GenerateParameters_Pt_Command3_Shrt_V_F = 0x04;
    /**
     * Extend and retract position deltas, taken from text fields 15 and 16 as plain integers and
     * written as single bytes.
     */
    private static int GenerateParameters_Pt_PosDeltaSoftHardu8Ext_Int_V = 28;
    private static int GenerateParameters_Pt_PosDeltaSoftHardu8Ret_Int_V = 28;
    private static short GenerateParameters_Pt_AntiPinchactivationu8_Shrt_V = 0;
    /**
     * Absolute memory position, rebuilt on each get call as the entered offset plus a base, then
     * split over two bytes.
     */
    private static int GenerateParameters_Pd_MemoryPositionu16_Int_V = 33000;
    private static int GenerateParameters_Pd_ResetTyp2lengthu16_Int_V = 300;

    private static final short GenerateParameters_Pt_Command4_Shrt_V_F = 0x08;
    /**
     * Reset type code 0, 1 or 2 chosen by the combo box; starts at 0.
     */
    private static short GenerateParameters_Pt_Resettypeu8_Shrt_V = 0;
    private static int GenerateParameters_Pt_ResetTyp3lengthu16_Int_V = 300;
    private static int GenerateParameters_Pt_ResetTyp1minlengthu16_Int_V = 300;

    private static final short GenerateParameters_Pt_Command5_Shrt_V_F = 0x10;
    /**
     * Written to byte 41, right after the 0x10 command byte.
     */
    private static short GenerateParameters_Pt_NumofMagnetPolesu8_Shrt_V = 0;
    /**
     * Text copied from the text fields by the same index; slot 14 instead receives the absolute
     * memory position computed from the offset field.
     */
    private static String GenerateParameters_Pt_Parameters_String_V_a[] = new String[UiController.UiController_Pb_Param_TotNumJFXTFld_Shrt_V_F];
    /**
     * Anti-pinch byte values chosen by the check box.
     */
    private static final short GenerateParameters_Pt_Activate_Shrt_V_F = 0x01;
    private static final short GenerateParameters_Pt_Deactivate_Shrt_V_F = 0x00;
    /**
     * Reset type codes for combo box indexes 0, 1 and 2.
     */
    private static final short GenerateParameters_Pt_RESETTYP1_Shrt_V_F = 0x00;
    private static final short GenerateParameters_Pt_RESETTYP2_Shrt_V_F = 0x01;
    private static final short GenerateParameters_Pt_RESETTYP3_Shrt_V_F = 0x02;
    /**
     * Block length 0x30, that is 48 bytes: six 8-byte groups.
     */
    private static final short GenerateParameters_Pt_TotNumParam_Shrt_V_F = 0x30;
    /**
     * Evaluated once at class initialisation: 33000 - 33000 + 28 gives 28, which is the offset
     * shown in text field 14; only the retract delta default contributes.
     */
    private static int GenerateParameters_Pt_Offsetmemorypos_Int_V = GenerateParameters_Pd_MemoryPositionu16_Int_V
            - GenerateParameters_Pd_MemoryPositionu16_Int_V
            + GenerateParameters_Pt_PosDeltaSoftHardu8Ret_Int_V;

    /**
     * Output block read by other code after the get method; its contents are replaced in place on
     * each build.
     */
    public static byte GenerateParameters_Pb_PS_byte_V_a[] = new byte[GenerateParameters_Pt_TotNumParam_Shrt_V_F];
    public final static short GenerateParameters_Pb_LinCheckSum_Int_V_F = 0;

    /**
     * Stores the passed controls in the shared static fields and fills the text fields with
     * defaults. The text field array needs indexes 0 to 18 with non-null entries, and the check
     * box and combo box arrays need index 0, or the set and get methods throw.
     */
    protected GenerateParameters(JFXTextField[] GenerateParameters_Pt_Param_JFXTFld_a,
            JFXComboBox[] GenerateParameters_Pt_Param_JFXCmBox_a,
            JFXCheckBox[] GenerateParameters_Pt_Param_JFXChkBox_a) {
        GenerateParameters_Pd_Parameters_JFXTFld_V_a = GenerateParameters_Pt_Param_JFXTFld_a;
        GenerateParameters_Pd_Parameters_JFXChkBox_a_V = GenerateParameters_Pt_Param_JFXChkBox_a;
        GenerateParameters_Pd_Parameters_JFXCmBox_a_V = GenerateParameters_Pt_Param_JFXCmBox_a;
        // Runs only here, so text field 14 shows the offset 28 rather than an absolute position,
        // and later user edits are never overwritten by defaults again.
        GenerateParameters_Pt_SetPhysicalValues_M();
    }

    /**
     * This Function is used to
     * set all the values in the Program Software Parameters
     */
    public static void GenerateParameters_Pb_GetParameters_M() {
        // Order matters: the text must be copied before conversion, and slot 14 must be filled by
        // the offset step before the conversion parses it.
        GenerateParameters_Pt_GetPhysicalValues_M();
        GenerateParameters_Pt_GetMemorypositionOffset_M();
        GenerateParameters_Pt_DigitalConversion_M();
        // Check box and combo box values must be stored before the block is assembled, since the
        // assembly reads those fields.
        GenerateParameters_Pt_GetCheckBoxValues_M();
        GenerateParameters_Pt_GetComboBoxValues_M();
        // Assembles from the fields just updated; calling the assembly alone writes whatever raw
        // values the previous get call or the defaults left.
        GenerateParameters_Pb_PSarray_M();
    }

    /**
     * 1. This function is the main function cumulating all the commands and
     * values present in the parameters
     * <p>
     * 2. This array is used for program software file
     */
    public static void GenerateParameters_Pb_PSarray_M() {

        // command related to program software

        GenerateParameters_Pb_PS_byte_V_a[0] = (byte) (GenerateParameters_Pt_Command0_Shrt_V_F);
        GenerateParameters_Pb_PS_byte_V_a[1] = (byte) (GenerateParameters_Pt_Dummybyte_Shrt_V_F);
        GenerateParameters_Pb_PS_byte_V_a[2] = (byte) (GenerateParameters_Pt_Dummybyte_Shrt_V_F);
        GenerateParameters_Pb_PS_byte_V_a[3] = (byte) (GenerateParameters_Pt_Dummybyte_Shrt_V_F);
        GenerateParameters_Pb_PS_byte_V_a[4] = (byte) (GenerateParameters_Pt_Dummybyte_Shrt_V_F);
        GenerateParameters_Pb_PS_byte_V_a[5] = (byte) (GenerateParameters_Pt_Dummybyte_Shrt_V_F);
        GenerateParameters_Pb_PS_byte_V_a[6] = (byte) (GenerateParameters_Pt_Dummybyte_Shrt_V_F);
        GenerateParameters_Pb_PS_byte_V_a[7] = (byte) (GenerateParameters_Pt_Dummybyte_Shrt_V_F);

        // command 1 abd its subparameters

        GenerateParameters_Pb_PS_byte_V_a[8] = (byte) (GenerateParameters_Pt_Command1_Shrt_V_F);
        // Voltage and Current
        // Values
        GenerateParameters_Pb_PS_byte_V_a[9] = (byte) (GenerateParameters_Pt_UnderVoltageDownu8_Shrt_V);
        // Casting to byte keeps the bit pattern: the default 204 becomes the signed byte -52,
        // which is stored as 0xCC.
        GenerateParameters_Pb_PS_byte_V_a[10] = (byte) (GenerateParameters_Pt_UnderVoltageUpu8_Shrt_V);
        GenerateParameters_Pb_PS_byte_V_a[11] = (byte) (GenerateParameters_Pt_OverVoltageDownu8_Shrt_V);
        GenerateParameters_Pb_PS_byte_V_a[12] = (byte) (GenerateParameters_Pt_OverVoltageUpu8_Shrt_V);
        GenerateParameters_Pb_PS_byte_V_a[13] = (byte) (GenerateParameters_Pt_OverCurrentThresholdu8_Shrt_V);

        // Byte order here differs from the text fields: bytes 13 to 15 hold over-current, inrush
        // and block-current thresholds.
        GenerateParameters_Pb_PS_byte_V_a[14] = (byte) (GenerateParameters_Pt_MaxInrushCurrentu8_Shrt_V);
        GenerateParameters_Pb_PS_byte_V_a[15] = (byte) (GenerateParameters_Pt_BlockCurrentThreshold_Shrt_V);

        // Second group: command 0x02, then five millisecond values and the maximum move seconds in
        // bytes 17 to 22, with byte 23 as fill.
        GenerateParameters_Pb_PS_byte_V_a[16] = (byte) (GenerateParameters_Pt_Command2_Shrt_V_F);
        // Time Values
        GenerateParameters_Pb_PS_byte_V_a[17] = (byte) (GenerateParameters_Pt_OverCurrentDelayms_Shrt_V);
        GenerateParameters_Pb_PS_byte_V_a[18] = (byte) (GenerateParameters_Pt_Stalltimeoutms_Shrt_V);

        GenerateParameters_Pb_PS_byte_V_a[19] = (byte) (GenerateParameters_Pt_MotorStartDurationms_Shrt_V);
        GenerateParameters_Pb_PS_byte_V_a[20] = (byte) (GenerateParameters_Pt_Inrushovercurrentdelayms_Shrt_V);
        GenerateParameters_Pb_PS_byte_V_a[21] = (byte) (GenerateParameters_Pt_RunOutDurms_Shrt_V);

        // maximum move
        GenerateParameters_Pb_PS_byte_V_a[22] = (byte) (GenerateParameters_Pt_MaxMoveDursec_Int_V);

        // Dummy Bytes
        GenerateParameters_Pb_PS_byte_V_a[23] = (byte) (GenerateParameters_Pt_Dummybyte_Shrt_V_F);

        // command 3 and its subparameters
        GenerateParameters_Pb_PS_byte_V_a[24] = (byte) (GenerateParameters_Pt_Command3_Shrt_V_F);

        // The int deltas are narrowed by the cast, which keeps only the low 8 bits; 28 stays 28,
        // but 300 would become 44.
        GenerateParameters_Pb_PS_byte_V_a[25] = (byte) (GenerateParameters_Pt_PosDeltaSoftHardu8Ext_Int_V);
        GenerateParameters_Pb_PS_byte_V_a[26] = (byte) (GenerateParameters_Pt_PosDeltaSoftHardu8Ret_Int_V);
        GenerateParameters_Pb_PS_byte_V_a[27] = (byte) (GenerateParameters_Pt_AntiPinchactivationu8_Shrt_V);

        // The 16-bit memory position fills bytes 28 and 29, first with the "MSB" selector and then
        // with "LSB"; the three reset lengths use the same pair order.
        GenerateParameters_Pb_PS_byte_V_a[28] = DataConversion
                .DataConversion_Pb_BytesConversion_Byte_M(GenerateParameters_Pd_MemoryPositionu16_Int_V, "MSB");
        GenerateParameters_Pb_PS_byte_V_a[29] = DataConversion
                .DataConversion_Pb_BytesConversion_Byte_M(GenerateParameters_Pd_MemoryPositionu16_Int_V, "LSB");

        GenerateParameters_Pb_PS_byte_V_a[30] = DataConversion
                .DataConversion_Pb_BytesConversion_Byte_M(GenerateParameters_Pd_ResetTyp2lengthu16_Int_V, "MSB");
        GenerateParameters_Pb_PS_byte_V_a[31] = DataConversion
                .DataConversion_Pb_BytesConversion_Byte_M(GenerateParameters_Pd_ResetTyp2lengthu16_Int_V, "LSB");

        // command 4 and its subparameters

        GenerateParameters_Pb_PS_byte_V_a[32] = (byte) (GenerateParameters_Pt_Command4_Shrt_V_F);

        // Reset type 0, 1 or 2 from the combo box, right after command 0x08.
        GenerateParameters_Pb_PS_byte_V_a[33]
                = (byte) (GenerateParameters_Pt_Resettypeu8_Shrt_V);

        // Reset type 3 length goes in bytes 34 and 35, then two fill bytes, then the reset type 1
        // minimum length in 38 and 39.
        GenerateParameters_Pb_PS_byte_V_a[34] = DataConversion
                .DataConversion_Pb_BytesConversion_Byte_M(GenerateParameters_Pt_ResetTyp3lengthu16_Int_V, "MSB");
        GenerateParameters_Pb_PS_byte_V_a[35] = DataConversion
                .DataConversion_Pb_BytesConversion_Byte_M(GenerateParameters_Pt_ResetTyp3lengthu16_Int_V, "LSB");

        GenerateParameters_Pb_PS_byte_V_a[36] = (byte) (GenerateParameters_Pt_Dummybyte_Shrt_V_F);
        GenerateParameters_Pb_PS_byte_V_a[37] = (byte) (GenerateParameters_Pt_Dummybyte_Shrt_V_F);

        GenerateParameters_Pb_PS_byte_V_a[38] = DataConversion
                .DataConversion_Pb_BytesConversion_Byte_M(GenerateParameters_Pt_ResetTyp1minlengthu16_Int_V, "MSB");
        GenerateParameters_Pb_PS_byte_V_a[39] = DataConversion
                .DataConversion_Pb_BytesConversion_Byte_M(GenerateParameters_Pt_ResetTyp1minlengthu16_Int_V, "LSB");

        // command 5
        // PS is terminated giving number of poles and padding the
        // rest with dummy bytes

        GenerateParameters_Pb_PS_byte_V_a[40] = (byte) (GenerateParameters_Pt_Command5_Shrt_V_F);
        // Last group: pole count, then six 0xFF bytes to complete the 48.
        GenerateParameters_Pb_PS_byte_V_a[41] = (byte) (GenerateParameters_Pt_NumofMagnetPolesu8_Shrt_V);
        GenerateParameters_Pb_PS_byte_V_a[42] = (byte) (GenerateParameters_Pt_Dummybyte_Shrt_V_F);
        GenerateParameters_Pb_PS_byte_V_a[43] = (byte) (GenerateParameters_Pt_Dummybyte_Shrt_V_F);
        GenerateParameters_Pb_PS_byte_V_a[44] = (byte) (GenerateParameters_Pt_Dummybyte_Shrt_V_F);
        GenerateParameters_Pb_PS_byte_V_a[45] = (byte) (GenerateParameters_Pt_Dummybyte_Shrt_V_F);
        GenerateParameters_Pb_PS_byte_V_a[46] = (byte) (GenerateParameters_Pt_Dummybyte_Shrt_V_F);
        GenerateParameters_Pb_PS_byte_V_a[47] = (byte) (GenerateParameters_Pt_Dummybyte_Shrt_V_F);

    }

    /**
     * This functions sets the default parameters in the parameter tab of the
     * software.
     */
    private static void GenerateParameters_Pt_SetPhysicalValues_M() {
        // Fields 0 to 3 hold under-up, over-up, under-down and over-down voltages, while the block
        // writes under-down first; the digital conversion method reads the same indexes, so the
        // two mappings must change together.
        GenerateParameters_Pd_Parameters_JFXTFld_V_a[0].setText(PhysicalConversion
                .PhysicalConversion_Pb_PhysicalVoltage_Stg_M(GenerateParameters_Pt_UnderVoltageUpu8_Shrt_V));

        GenerateParameters_Pd_Parameters_JFXTFld_V_a[1].setText(PhysicalConversion
                .PhysicalConversion_Pb_PhysicalVoltage_Stg_M(GenerateParameters_Pt_OverVoltageUpu8_Shrt_V));

        GenerateParameters_Pd_Parameters_JFXTFld_V_a[2].setText(PhysicalConversion
                .PhysicalConversion_Pb_PhysicalVoltage_Stg_M(GenerateParameters_Pt_UnderVoltageDownu8_Shrt_V));

        GenerateParameters_Pd_Parameters_JFXTFld_V_a[3].setText(PhysicalConversion
                .PhysicalConversion_Pb_PhysicalVoltage_Stg_M(GenerateParameters_Pt_OverVoltageDownu8_Shrt_V));

        // Fields 4 to 6 hold over-current, block-current and inrush thresholds, an order that
        // differs from bytes 13 to 15.
        GenerateParameters_Pd_Parameters_JFXTFld_V_a[4].setText(PhysicalConversion
                .PhysicalConversion_Pb_PhysicalCurrent_Stg_M(GenerateParameters_Pt_OverCurrentThresholdu8_Shrt_V));

        GenerateParameters_Pd_Parameters_JFXTFld_V_a[5].setText(PhysicalConversion
                .PhysicalConversion_Pb_PhysicalCurrent_Stg_M(GenerateParameters_Pt_BlockCurrentThreshold_Shrt_V));

        GenerateParameters_Pd_Parameters_JFXTFld_V_a[6].setText(PhysicalConversion
                .PhysicalConversion_Pb_PhysicalCurrent_Stg_M(GenerateParameters_Pt_MaxInrushCurrentu8_Shrt_V));

        // Fields 7 to 10 and 12 are millisecond times; field 11 alone uses the seconds conversion.
        GenerateParameters_Pd_Parameters_JFXTFld_V_a[7].setText(PhysicalConversion
                .PhysicalConversion_Pb_PhysicalTime_Stg_M(GenerateParameters_Pt_MotorStartDurationms_Shrt_V));

        GenerateParameters_Pd_Parameters_JFXTFld_V_a[8].setText(PhysicalConversion
                .PhysicalConversion_Pb_PhysicalTime_Stg_M(GenerateParameters_Pt_Inrushovercurrentdelayms_Shrt_V));

        GenerateParameters_Pd_Parameters_JFXTFld_V_a[9].setText(PhysicalConversion
                .PhysicalConversion_Pb_PhysicalTime_Stg_M(GenerateParameters_Pt_Stalltimeoutms_Shrt_V));

        GenerateParameters_Pd_Parameters_JFXTFld_V_a[10].setText(PhysicalConversion
                .PhysicalConversion_Pb_PhysicalTime_Stg_M(GenerateParameters_Pt_RunOutDurms_Shrt_V));

        // Maximum Movement
        GenerateParameters_Pd_Parameters_JFXTFld_V_a[11].setText(PhysicalConversion
                .PhysicalConversion_Pb_PhysicalTimeSec_Stg_M(GenerateParameters_Pt_MaxMoveDursec_Int_V));

        GenerateParameters_Pd_Parameters_JFXTFld_V_a[12].setText(PhysicalConversion
                .PhysicalConversion_Pb_PhysicalTime_Stg_M(GenerateParameters_Pt_OverCurrentDelayms_Shrt_V));

        // Fields 13 to 18 are shown as plain integers with no physical scaling.
        GenerateParameters_Pd_Parameters_JFXTFld_V_a[13].setText(DataConversion
                .DataConversion_Pb_InttoString_Stg_M(GenerateParameters_Pt_ResetTyp1minlengthu16_Int_V));

        // Shows the offset, not the absolute memory position; the get path adds the base back.
        GenerateParameters_Pd_Parameters_JFXTFld_V_a[14].setText(DataConversion
                .DataConversion_Pb_InttoString_Stg_M(GenerateParameters_Pt_Offsetmemorypos_Int_V));

        GenerateParameters_Pd_Parameters_JFXTFld_V_a[15].setText(DataConversion
                .DataConversion_Pb_InttoString_Stg_M(GenerateParameters_Pt_PosDeltaSoftHardu8Ext_Int_V));

        GenerateParameters_Pd_Parameters_JFXTFld_V_a[16].setText(DataConversion
                .DataConversion_Pb_InttoString_Stg_M(GenerateParameters_Pt_PosDeltaSoftHardu8Ret_Int_V));

        GenerateParameters_Pd_Parameters_JFXTFld_V_a[17].setText(DataConversion
                .DataConversion_Pb_InttoString_Stg_M(GenerateParameters_Pd_ResetTyp2lengthu16_Int_V));

        GenerateParameters_Pd_Parameters_JFXTFld_V_a[18].setText(DataConversion
                .DataConversion_Pb_InttoString_Stg_M(GenerateParameters_Pt_ResetTyp3lengthu16_Int_V));

    }

    /**
     * This function gets the physical values set into the parameters tab of the
     * software.
     */
    private static void GenerateParameters_Pt_GetPhysicalValues_M() {

        // Slot 14 is skipped in this copy because the offset step fills it with the absolute
        // position.
        GenerateParameters_Pt_Parameters_String_V_a[0] = GenerateParameters_Pd_Parameters_JFXTFld_V_a[0].getText();

        GenerateParameters_Pt_Parameters_String_V_a[1] = GenerateParameters_Pd_Parameters_JFXTFld_V_a[1].getText();

        GenerateParameters_Pt_Parameters_String_V_a[2] = GenerateParameters_Pd_Parameters_JFXTFld_V_a[2].getText();

        GenerateParameters_Pt_Parameters_String_V_a[3] = GenerateParameters_Pd_Parameters_JFXTFld_V_a[3].getText();

        GenerateParameters_Pt_Parameters_String_V_a[4] = GenerateParameters_Pd_Parameters_JFXTFld_V_a[4].getText();

        GenerateParameters_Pt_Parameters_String_V_a[5] = GenerateParameters_Pd_Parameters_JFXTFld_V_a[5].getText();

        GenerateParameters_Pt_Parameters_String_V_a[6] = GenerateParameters_Pd_Parameters_JFXTFld_V_a[6].getText();

        GenerateParameters_Pt_Parameters_String_V_a[7] = GenerateParameters_Pd_Parameters_JFXTFld_V_a[7].getText();

        GenerateParameters_Pt_Parameters_String_V_a[8] = GenerateParameters_Pd_Parameters_JFXTFld_V_a[8].getText();

        GenerateParameters_Pt_Parameters_String_V_a[9] = GenerateParameters_Pd_Parameters_JFXTFld_V_a[9].getText();

        GenerateParameters_Pt_Parameters_String_V_a[10] = GenerateParameters_Pd_Parameters_JFXTFld_V_a[10].getText();

        GenerateParameters_Pt_Parameters_String_V_a[11] = GenerateParameters_Pd_Parameters_JFXTFld_V_a[11].getText();

        GenerateParameters_Pt_Parameters_String_V_a[12] = GenerateParameters_Pd_Parameters_JFXTFld_V_a[12].getText();

        GenerateParameters_Pt_Parameters_String_V_a[13] = GenerateParameters_Pd_Parameters_JFXTFld_V_a[13].getText();

        // do not get the offset memory position values
        GenerateParameters_Pt_Parameters_String_V_a[15] = GenerateParameters_Pd_Parameters_JFXTFld_V_a[15].getText();

        GenerateParameters_Pt_Parameters_String_V_a[16] = GenerateParameters_Pd_Parameters_JFXTFld_V_a[16].getText();

        GenerateParameters_Pt_Parameters_String_V_a[17] = GenerateParameters_Pd_Parameters_JFXTFld_V_a[17].getText();

        GenerateParameters_Pt_Parameters_String_V_a[18] = GenerateParameters_Pd_Parameters_JFXTFld_V_a[18].getText();

    }

    /**
     * Adds the offset entered in the parameters tab to the base memory position:
     * the minimum position reported by the HMI if known, otherwise 33000.
     */
    private static void GenerateParameters_Pt_GetMemorypositionOffset_M() {
        // Example: offset field 28, flag false and HMI status "---" give 28 + 33000 = 33028, which
        // is stored as text in slot 14 and parsed back during conversion.
        int val;
        // When the flag is set, the HMI minimum position is ignored and 33000 is the base.
        if (UiWindowHandling.UiWindowHandling_Pb_OFFSETFLAG_Bol_V) {
            val = DataConversion.DataConversion_Pb_StringtoInt_Int_M(
                    GenerateParameters_Pd_Parameters_JFXTFld_V_a[14].getText()) + 33000;
            GenerateParameters_Pt_Parameters_String_V_a[14] = DataConversion
                    .DataConversion_Pb_InttoString_Stg_M(val);
        } else {
            // Any status other than the placeholder "---" is parsed as the base, so offset 28 with
            // status 32500 gives 32528.
            if (!"---".equals(VirtualHmi.VirtualHmi_Pb_Minpositionstatus_Stg_V)) {
                val = DataConversion
                        .DataConversion_Pb_StringtoInt_Int_M(
                                GenerateParameters_Pd_Parameters_JFXTFld_V_a[14].getText())
                        + DataConversion.DataConversion_Pb_StringtoInt_Int_M(
                                VirtualHmi.VirtualHmi_Pb_Minpositionstatus_Stg_V);
                GenerateParameters_Pt_Parameters_String_V_a[14] = DataConversion
                        .DataConversion_Pb_InttoString_Stg_M(val);
            } else {
                // No reported minimum position: fall back to the 33000 base.
                val = DataConversion.DataConversion_Pb_StringtoInt_Int_M(
                        GenerateParameters_Pd_Parameters_JFXTFld_V_a[14].getText())
                        + 33000;
                GenerateParameters_Pt_Parameters_String_V_a[14] = DataConversion
                        .DataConversion_Pb_InttoString_Stg_M(val);
            }
        }
        // Cleared after every call, so a set flag affects only the next parameter build; later
        // builds use the HMI status again.
        UiWindowHandling.UiWindowHandling_Pb_OFFSETFLAG_Bol_V = false;
    }

    /**
     * This function gets checkbox values set in the parameters tab of the
     * software into the program software
     */
    private static void GenerateParameters_Pt_GetCheckBoxValues_M() {
        // Selected writes 0x01 to byte 27; cleared writes 0x00.
        if (GenerateParameters_Pd_Parameters_JFXChkBox_a_V[0].isSelected()) {
            GenerateParameters_Pt_AntiPinchactivationu8_Shrt_V = GenerateParameters_Pt_Activate_Shrt_V_F;
        } else {
            GenerateParameters_Pt_AntiPinchactivationu8_Shrt_V = GenerateParameters_Pt_Deactivate_Shrt_V_F;
        }
    }

    /**
     * This function gets combobox values set in the parameters tab of the
     * software into the program software
     */
    private static void GenerateParameters_Pt_GetComboBoxValues_M() {
        // Only indexes 0 to 2 change the reset type; any other index, including -1 when nothing is
        // selected, leaves the previous value, which starts at 0.
        switch (GenerateParameters_Pd_Parameters_JFXCmBox_a_V[0].getSelectionModel().getSelectedIndex()) {
            case 0:
                GenerateParameters_Pt_Resettypeu8_Shrt_V = GenerateParameters_Pt_RESETTYP1_Shrt_V_F;
                break;
            case 1:
                GenerateParameters_Pt_Resettypeu8_Shrt_V = GenerateParameters_Pt_RESETTYP2_Shrt_V_F;
                break;
            case 2:
                GenerateParameters_Pt_Resettypeu8_Shrt_V = GenerateParameters_Pt_RESETTYP3_Shrt_V_F;
                break;
        }
    }

    /**
     * This function converts the physical values read from the parameters tab
     * into the digital values of the program software
     */
    private static void GenerateParameters_Pt_DigitalConversion_M() {
        // Each slot goes back to the field it came from in the set method, parsed from the user's
        // text with the conversion matching its unit.
        GenerateParameters_Pt_UnderVoltageUpu8_Shrt_V = PhysicalConversion
                .PhysicalConversion_Pb_DigitalVoltage_Shrt_M(GenerateParameters_Pt_Parameters_String_V_a[0]);
        GenerateParameters_Pt_OverVoltageUpu8_Shrt_V = PhysicalConversion
                .PhysicalConversion_Pb_DigitalVoltage_Shrt_M(GenerateParameters_Pt_Parameters_String_V_a[1]);
        GenerateParameters_Pt_UnderVoltageDownu8_Shrt_V = PhysicalConversion
                .PhysicalConversion_Pb_DigitalVoltage_Shrt_M(GenerateParameters_Pt_Parameters_String_V_a[2]);
        GenerateParameters_Pt_OverVoltageDownu8_Shrt_V = PhysicalConversion
                .PhysicalConversion_Pb_DigitalVoltage_Shrt_M(GenerateParameters_Pt_Parameters_String_V_a[3]);
        GenerateParameters_Pt_OverCurrentThresholdu8_Shrt_V = PhysicalConversion
                .PhysicalConversion_Pb_DigitalCurrent_Shrt_M(GenerateParameters_Pt_Parameters_String_V_a[4]);
        GenerateParameters_Pt_BlockCurrentThreshold_Shrt_V = PhysicalConversion
                .PhysicalConversion_Pb_DigitalCurrent_Shrt_M(GenerateParameters_Pt_Parameters_String_V_a[5]);
        GenerateParameters_Pt_MaxInrushCurrentu8_Shrt_V = PhysicalConversion
                .PhysicalConversion_Pb_DigitalCurrent_Shrt_M(GenerateParameters_Pt_Parameters_String_V_a[6]);
        GenerateParameters_Pt_MotorStartDurationms_Shrt_V = PhysicalConversion
                .PhysicalConversion_Pb_DigitalTime_Shrt_M(GenerateParameters_Pt_Parameters_String_V_a[7]);
        GenerateParameters_Pt_Inrushovercurrentdelayms_Shrt_V = PhysicalConversion
                .PhysicalConversion_Pb_DigitalTime_Shrt_M(GenerateParameters_Pt_Parameters_String_V_a[8]);
        GenerateParameters_Pt_Stalltimeoutms_Shrt_V = PhysicalConversion
                .PhysicalConversion_Pb_DigitalTime_Shrt_M(GenerateParameters_Pt_Parameters_String_V_a[9]);
        GenerateParameters_Pt_RunOutDurms_Shrt_V = PhysicalConversion
                .PhysicalConversion_Pb_DigitalTime_Shrt_M(GenerateParameters_Pt_Parameters_String_V_a[10]);
        // Maximum move time uses the seconds conversion and is stored as an int, then narrowed to
        // one byte during assembly.
        GenerateParameters_Pt_MaxMoveDursec_Int_V = PhysicalConversion
                .PhysicalConversion_Pb_DigitalTimeSec_Int_M(GenerateParameters_Pt_Parameters_String_V_a[11]);
        GenerateParameters_Pt_OverCurrentDelayms_Shrt_V = PhysicalConversion
                .PhysicalConversion_Pb_DigitalTime_Shrt_M(GenerateParameters_Pt_Parameters_String_V_a[12]);
        // Slots 13 to 18 are parsed as plain integers.
        GenerateParameters_Pt_ResetTyp1minlengthu16_Int_V = DataConversion
                .DataConversion_Pb_StringtoInt_Int_M(GenerateParameters_Pt_Parameters_String_V_a[13]);
        // Slot 14 holds the absolute position built by the offset step, not the offset typed by
        // the user.
        GenerateParameters_Pd_MemoryPositionu16_Int_V = DataConversion
                .DataConversion_Pb_StringtoInt_Int_M(GenerateParameters_Pt_Parameters_String_V_a[14]);
        GenerateParameters_Pt_PosDeltaSoftHardu8Ext_Int_V = DataConversion
                .DataConversion_Pb_StringtoInt_Int_M(
                        GenerateParameters_Pt_Parameters_String_V_a[15]);
        GenerateParameters_Pt_PosDeltaSoftHardu8Ret_Int_V = DataConversion
                .DataConversion_Pb_StringtoInt_Int_M(
                        GenerateParameters_Pt_Parameters_String_V_a[16]);
        GenerateParameters_Pd_ResetTyp2lengthu16_Int_V = DataConversion
                .DataConversion_Pb_StringtoInt_Int_M(GenerateParameters_Pt_Parameters_String_V_a[17]);
        GenerateParameters_Pt_ResetTyp3lengthu16_Int_V = DataConversion
                .DataConversion_Pb_StringtoInt_Int_M(GenerateParameters_Pt_Parameters_String_V_a[18]);

    }

}
