/*
 * Stores parameter bytes in Parameters.bin in the user's home directory and loads them back.
 * Writing first has GenerateParameters refill its public byte array and then copies each byte to
 * the file. Reading sizes its buffer by that same array's length, fills it from the file and hands
 * it to ReadWriteParameters. The existence check and the create method let callers prepare the
 * file before either transfer.
 */
package filehandling;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import parameterization.GenerateParameters;
import parameterization.ReadWriteParameters;

/**
 * Class: SaveCurrentParameters
 * Description: Class that stores the current parameters in a binary file in the user's home directory and reads them back.
 * @function SaveCurrentParameters_Pb_Filexists_Bool_M
 * @function SaveCurrentParameters_Pb_CreateFile_M
 * @function SaveCurrentParameters_Pb_WriteParameters_M
 * @function SaveCurrentParameters_Pb_ReadParameters_M
 */

public class SaveCurrentParameters {

    private static final String SaveCurrentParameters_Pt_CurrDirectory_Stg_V_F = System.getProperty("user.home");
    private static final File SaveCurrentParameters_Pt_Path_V_F = new File(SaveCurrentParameters_Pt_CurrDirectory_Stg_V_F, "Parameters.bin");
    private static final short SaveCurrentParameters_Pt_InitVal0_Shrt_V_F = 0;
    private static final int SaveCurrentParameters_Pt_Lineadd_Int_V_F = 1;
    
    public static boolean SaveCurrentParameters_Pb_Filexists_Bool_M(){
        return SaveCurrentParameters_Pt_Path_V_F.exists();
    }
    
    public static void SaveCurrentParameters_Pb_CreateFile_M(){
        try {
            // createNewFile leaves an existing file as it is; its boolean result is ignored and an
            // IOException is only printed.
            SaveCurrentParameters_Pt_Path_V_F.createNewFile();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }
    
    public static void SaveCurrentParameters_Pb_WriteParameters_M() throws IOException{
        // FileOutputStream truncates any existing content, so each write replaces the whole file.
        OutputStream outStream = new FileOutputStream(SaveCurrentParameters_Pt_Path_V_F);
        try {
            GenerateParameters.GenerateParameters_Pb_GetParameters_M();
            for(short num = SaveCurrentParameters_Pt_InitVal0_Shrt_V_F; num<GenerateParameters.GenerateParameters_Pb_PS_byte_V_a.length; num++){
                // write(int) stores the low eight bits, so each array element becomes exactly one
                // byte.
                outStream.write(GenerateParameters.GenerateParameters_Pb_PS_byte_V_a[num]);
            }            
        } finally {
            outStream.close();   
        }
    }
    
    public static void SaveCurrentParameters_Pb_ReadParameters_M() throws IOException{
        // Entries that are not filled stay zero, so a file shorter than the array leaves the
        // trailing parameters at 0.
        byte[] parameters = new byte[GenerateParameters.GenerateParameters_Pb_PS_byte_V_a.length];
        InputStream modelIn = new FileInputStream(SaveCurrentParameters_Pt_Path_V_F);
        DataInputStream data_in = new DataInputStream(modelIn);
        short lineNumber = 0;
        short trackInt = 0;
        short index = 0;
        try {
            while(data_in.available()>0){
                // lineNumber and trackInt start equal and rise together on every pass, so this
                // test always holds and each available byte is read in order.
                if(lineNumber==trackInt){
                    parameters[index]=data_in.readByte();
                    index++;
                    trackInt++;
                }                                  
                lineNumber++;
            }            
         } 
        catch(EOFException e){
            e.printStackTrace();
        } 
        catch(IOException e) {
            e.printStackTrace();
        }
        try {
            data_in.close();
          } catch (IOException e) {
            e.printStackTrace();
          }
        modelIn.close();
        data_in.close();
        // The buffer is passed on even when reading stopped on an exception, with unread entries
        // still 0.
        ReadWriteParameters.ReadWriteParameters_Pt_SetParameters_M(parameters);               
    }
}
