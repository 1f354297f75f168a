package dates

/** What the app holds on record for a device (`device.Device.dateRecord`): a [LiveDateRecord] or a `devicerecord.MpbidRecord`. */
interface DateRecord
