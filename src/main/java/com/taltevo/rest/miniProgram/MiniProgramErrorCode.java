/*
 * Declares one error code constant together with the scope string that the code belongs under.
 */
package com.taltevo.rest.miniProgram;

public interface MiniProgramErrorCode {

    int ERROR_MINI_PROGRAM_QR_CODE = 10001;
    String SCOPE = "miniProgram";
}
