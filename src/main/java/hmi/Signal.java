/*
 * Holds two lookup sets: a table of fourteen error message strings, where message En sits at index
 * n-1, and an enum of signal names each paired with a long code.
 */
package hmi;

public class Signal 
{
    
    /*ERROR TABLE*/
    public static String[] Signal_Pb_ErrorTable_Stg_a_V=
    {   
        "E1: Motor driver error", 
        "E2: Inrush current error", 
        "E3: Under voltage detection high", 
        "E4: Under voltage detection low", 
        "E5: Over voltage detection high", 
        "E6: Over voltage detection low", 
        "E7: Over current detection", 
        "E8: Stall timeout exceeded",                                                                           
        "E9: Block detection",
        "E10: Maximum movement duration exceeded",
        "E11: Moving distance exceeded",
        "E12: ECU connection lost",
        "E13: LIN communication error",
        "E14: Sensor error" 
    };
    
    /*SIGNAL LIST*/
    public static enum Signal_Pb_SignalList_En
    {
        /**
         * Codes run 0 to 24 in declaration order, so each value equals the constant's ordinal;
         * adding a constant mid-list means renumbering the rest.
         */
        MOVREQ								(0),
        CASCORESP0							(1),
        CASCORESP1							(2),
        CASCORESP2							(3),
        CASCORESP3							(4),
        CASCORESP4							(5),
        CASCORESP5							(6),
        CASCORESP6							(7),
        CASCORESP7							(8),
        /**
         * The eight MASTERREQB and eight SLAVERESPB entries, like the CASCORESP ones, are suffixed
         * 0 to 7 and take consecutive codes, so MASTERREQB0 is 9.
         */
        MASTERREQB0							(9),
        MASTERREQB1							(10),
        MASTERREQB2							(11),
        MASTERREQB3							(12),
        MASTERREQB4							(13),
        MASTERREQB5							(14), 
        MASTERREQB6							(15),
        MASTERREQB7							(16),
        SLAVERESPB0							(17),
        SLAVERESPB1							(18),
        SLAVERESPB2							(19),
        SLAVERESPB3							(20),
        SLAVERESPB4							(21),
        SLAVERESPB5							(22),
        SLAVERESPB6							(23),
        SLAVERESPB7							(24);
        public long value;
        Signal_Pb_SignalList_En(long value)
        {
            this.value = value; 
        }
    }
    
}
