/*
 * Carries the six values read from one Yo Payments reply; the client passes null for any element
 * the reply lacks. Only transaction status, reference and error message have getters. Status,
 * status code and status message are reachable only through toString, which prints all six under
 * their element names.
 */
package com.velrivik.mykiti.yo;

/**
 * What the Yo Payments API answered to one request.
 */
public class YoPaymentsResponse {
    private final String status;
    private final String statusCode;
    private final String statusMessage;
    private final String transactionStatus;
    private final String transactionReference;
    private final String errorMessage;

    public YoPaymentsResponse(String status, String statusCode, String statusMessage, String transactionStatus,
                              String transactionReference, String errorMessage) {
        this.status = status;
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.transactionStatus = transactionStatus;
        this.transactionReference = transactionReference;
        this.errorMessage = errorMessage;
    }

    public String getTransactionStatus() {
        return transactionStatus;
    }

    public String getTransactionReference() {
        return transactionReference;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return "YoPaymentsResponse{Status=" + status + ", StatusCode=" + statusCode + ", StatusMessage=" + statusMessage
                + ", TransactionStatus=" + transactionStatus + ", TransactionReference=" + transactionReference
                + ", ErrorMessage=" + errorMessage + "}";
    }
}
