package com.galvevo.sdk;

public interface CancellationToken {

    //Вызов отмены действия. Возвращает результат отмены
    CancellationTokenCancelResult cancel();

    /**
     * Identifies the operation this token can cancel.
     */
    String getUniqueId();
}
