package programming;

import connection.LinBus;

import parameterization.GenerateParameters;

public class ECUProgramming {
	public static short ECUProgramming_Pb_Block_count_Shrt_V=0;
	private static final short ECUProgramming_Pt_Block_size_Shrt_V=8;
	/**
	 * One shared buffer is reused by every call, so each send overwrites the previous block.
	 */
	static private byte[] ECUProgramming_Pt_Tx_Buffer_Byte_a_V = new byte[ECUProgramming_Pt_Block_size_Shrt_V];
	private static final short ECUProgramming_Pt_InitVal0_Shrt_V_F=0;

	/*
	 * ECUProgramming_Pb_Sendblock_M() 
	 * parameter: short index of the next block to be send
	 * description: method to allow programming on the slave module, 
	 * sends the block with the given index of the generated parameter data.
	 * 
	 */
	public static void ECUProgramming_Pb_Sendblock_M(short blocknum) {

		// Block n covers parameter bytes n*8 to n*8+7, so block 2 sends bytes 16 to 23; a block
		// past the array's end throws.
		for (short count1=ECUProgramming_Pt_InitVal0_Shrt_V_F;count1<ECUProgramming_Pt_Block_size_Shrt_V;count1++) {//copy block into buffer
			ECUProgramming_Pt_Tx_Buffer_Byte_a_V[count1]= GenerateParameters.GenerateParameters_Pb_PS_byte_V_a[count1+blocknum*ECUProgramming_Pt_Block_size_Shrt_V];
		}
		LinBus.LinBus_Pb_WritetoBus_M(ECUProgramming_Pt_Tx_Buffer_Byte_a_V,ECUProgramming_Pt_Block_size_Shrt_V);

	}


}
