/*
 * Registers the messaging feature's Koin dependencies: a Room database and its DAO, a
 * Retrofit-built MessageAPi, MessageRepo over it, and MessageUserInfoContorl combining repo, DAO
 * and IUserInfoService. Definitions resolve lazily on first get, so Context, the named Retrofit
 * and IUserInfoService must come from other loaded modules.
 */
package com.pelvavex.message.di

import android.content.Context
import androidx.room.Room
import com.pelvavex.appoint.model.remote.MessageAPi
import com.pelvavex.appoint.model.repo.MessageRepo
import com.pelvavex.live.im.OIMCallback
import com.pelvavex.message.contorl.MessageUserInfoContorl
import com.pelvavex.message.model.db.MessageDatabase
import com.pelvavex.message.model.db.dao.MessageUserInfoDao
import com.pelvavex.message.util.CustomOnUserInfoProvider
import com.pelvavex.postgrad.student.model.remote.DOMAIN_NAME
import com.pelvavex.router.module_user.IUserInfoService
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Reuses DOMAIN_NAME so this feature looks up the same named Retrofit instance.
 */
val MESSAGE_DOMAIN_NAME = DOMAIN_NAME
val messageViewModelModule = module {

}

val dbModule = module {
    //一个数据库
    single<MessageDatabase>{
        Room.databaseBuilder(get<Context>(),MessageDatabase::class.java,"message_userinfo_db")
            .allowMainThreadQueries() //允许主线程操作
            .build()
    }
}

val daoModule = module {
    //一个dao
    single<MessageUserInfoDao>{
        // The DAO comes from the single database, so every consumer shares one connection.
        get<MessageDatabase>().messageUserInfo()
    }
}

/**
 * 辅助单元注入模块
 */
val otherModule = module {
    single<MessageUserInfoContorl> {
        MessageUserInfoContorl(get<MessageRepo>(), get<MessageUserInfoDao>(), get<IUserInfoService>())
    }
    //提供一个 放有数据库操作的对象
    factory<OIMCallback.OnUserInfoProvider>{
        // Factory scope builds a new provider on each injection.
        CustomOnUserInfoProvider(get())
    }
}

val messageRemoteModule = module {
    // Throws at first resolution if no Retrofit is registered under this name.
    single<MessageAPi> { get<Retrofit>(named(MESSAGE_DOMAIN_NAME)).create(MessageAPi::class.java) }
}

val messageRepoModule = module {
    single<MessageRepo> { MessageRepo(get()) }
}

/**
 * All six modules are passed together to Koin startup.
 */
val messageModule = mutableListOf<org.koin.core.module.Module>().apply {
    add(messageViewModelModule)
    add(messageRemoteModule)
    add(messageRepoModule)
    add(dbModule)
    add(daoModule)
    add(otherModule)
}
