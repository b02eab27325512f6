package device

/** Device details App keeps lazily; ServiceProvider creates it before naming the platform. */
class DeviceInfo
