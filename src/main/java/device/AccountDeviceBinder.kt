/*
 * A contract that binds a device id to an account id. It defines no return value.
 */
package device

interface AccountDeviceBinder {
    fun bindDevice(deviceId: String, accountId: String)
}
