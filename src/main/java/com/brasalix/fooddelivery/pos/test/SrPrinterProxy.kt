/*
 * Talks to the printer service over raw Binder transactions, so the descriptor, transaction codes
 * and argument order must match the remote interface exactly.
 */
package com.brasalix.fooddelivery.pos.test

import android.os.IBinder
import android.os.Parcel

private const val SR_DESCRIPTOR = "recieptservice.com.recieptservice.PrinterInterface"

/**
 * Hand-written Binder proxy for the SRPrinter service. Each call writes the interface token and
 * arguments, transacts with the given code, checks the reply for an exception and then reads
 * any return values.
 */
internal class SrPrinterProxy(private val binder: IBinder) {

  /**
   * Both parcels are recycled in finally even when transact or readException throws, and read runs
   * only after readException finds no remote failure.
   */
  private fun call(code: Int, fill: (Parcel) -> Unit, read: ((Parcel) -> Unit)? = null) {
    val data = Parcel.obtain()
    val reply = Parcel.obtain()
    try {
      data.writeInterfaceToken(SR_DESCRIPTOR)
      fill(data)
      binder.transact(code, data, reply, 0)
      reply.readException()
      read?.invoke(reply)
    } finally {
      reply.recycle()
      data.recycle()
    }
  }

  fun printText(text: String) = call(3, { it.writeString(text) })

  fun printQRCode(text: String) = call(6, {
    it.writeString(text)
    it.writeInt(5)
    it.writeInt(1)
  })

  fun nextLine(lines: Int) = call(9, { it.writeInt(lines) })

  fun getServiceVersion(): String {
    var v = ""
    // A null string in the reply becomes an empty string.
    call(2, {}, { r -> v = r.readString().orEmpty() })
    return v
  }
}
