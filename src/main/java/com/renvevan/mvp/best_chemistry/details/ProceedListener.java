/*
 * A marker interface with no methods, so implementing it adds no behaviour.
 */
package com.renvevan.mvp.best_chemistry.details;

public interface ProceedListener {

}
