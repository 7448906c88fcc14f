package com.britevo.wifi.model;

/**
 * The answer to member/send_code/: the code itself goes to the phone, not here.
 */
public class Code extends BaseResponse {
}
