package unnamed

/** WallpaperApi's annotations: Retrofit's form-encoded POST with a field map. */
typealias ApiMarker = retrofit2.http.FormUrlEncoded
typealias ApiPath = retrofit2.http.POST
typealias FieldMap = retrofit2.http.FieldMap
