/*
 * Maps each command to a fixed long code; VirtualHmi's button handlers write these codes into
 * UpdateHmi's shared command field.
 */
package hmi;

public class Command 
{

    /*SERVER COMMAND TYPE*/
    public static enum Command_Pb_CommandType_En
    {
        Command_No							(0),
        Command_Up							(1),
        Command_Down						(2), 
        Command_Movetosavedposition	(3),
        Command_Stop				    	(4),
        Command_Initialize      	  		(5);
        
        public long value;
        Command_Pb_CommandType_En(long value)
        {
            this.value = value; 
        }
    }

}
