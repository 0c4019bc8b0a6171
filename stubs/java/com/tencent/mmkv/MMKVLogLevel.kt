// Stand-in for com.tencent.mmkv.MMKVLogLevel (MMKV's AAR holds only native libraries): the level the app passes.
package com.tencent.mmkv

enum class MMKVLogLevel { LevelError }
