/*
 * Stand-in for the H10 terminal's printer service, a device's app: a Binder that answers
 * SrPrinterProxy's calls and prints to standard output what the paper would show.
 */
package recieptservice.com.recieptservice.service

import android.os.Binder
import android.os.Parcel

class PrinterService : Binder() {
  override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
    if (code !in listOf(2, 3, 6, 9)) return super.onTransact(code, data, reply, flags)
    data.enforceInterface("recieptservice.com.recieptservice.PrinterInterface")
    when (code) {
      3 -> print(data.readString())
      6 -> println("[QR ${data.readString()} size ${data.readInt()} level ${data.readInt()}]")
      9 -> print("\n".repeat(data.readInt()))
    }
    System.out.flush()
    reply?.writeNoException()
    if (code == 2) reply?.writeString("H10 printer service stand-in 1.0")
    return true
  }
}
