package ru.alsalin.notificationsender.socket.models
